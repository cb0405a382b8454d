package org.seldavik.foundationdb.client.runtime.clients;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.Provider;

import org.eclipse.microprofile.rest.client.ext.ResponseExceptionMapper;

/**
 * Turns a 404 answer into NotFoundException. The REST client's default mapper throws a plain
 * WebApplicationException, which the clients' {@code @Retry(abortOn = NotFoundException.class)}
 * does not match, so a missing item would be asked for four times. As a {@code @Provider} it
 * applies to every REST client of an application using the extension; other statuses are left to
 * the default mapper.
 */
@Provider
public class NotFoundMapper implements ResponseExceptionMapper<NotFoundException> {

    @Override
    public boolean handles(int status, MultivaluedMap<String, Object> headers) {
        return status == Response.Status.NOT_FOUND.getStatusCode();
    }

    @Override
    public NotFoundException toThrowable(Response response) {
        return new NotFoundException(response);
    }
}
