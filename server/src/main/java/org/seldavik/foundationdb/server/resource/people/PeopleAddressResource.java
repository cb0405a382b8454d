/*
 * Serves JSON REST calls under /people for person addresses: listing every address, listing one
 * person's addresses, reading or deleting one by person and address ID, and creating or updating
 * one by PUT. Each handler puts its keys into a parameter map and wraps that map with the
 * request's wrapper and the PeopleAddress filter in an RDBMSQuery. It then passes the query to the
 * inherited dao. Returned entities become client models through the injected addressMapper, one at
 * a time or through convert for lists. Reads need fdb_read_people, PUT needs fdb_write_people and
 * DELETE needs fdb_delete_people.
 */
package org.seldavik.foundationdb.server.resource.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ADDRESS_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;

import io.quarkus.security.Authenticated;

import jakarta.annotation.security.RolesAllowed;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import java.util.Arrays;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleAddressData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleAddress;
import org.seldavik.foundationdb.server.model.people.PeopleAddressMapper;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.persistence.model.RDBMSQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST endpoint for Person Addresses as well as top level Addresses.
 *
 */
@RequestScoped
@Path("/people")
@Authenticated
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PeopleAddressResource extends AbstractRESTResource {
    public static final Logger LOGGER = LoggerFactory.getLogger(PeopleAddressResource.class);

    /**
     * Maps PeopleAddress entities to the client model for every read and for the PUT response.
     */
    @Inject
    PeopleAddressMapper addressMapper;

    // Top level Addresses

    @GET
    @Path("addresses")
    @RolesAllowed("fdb_read_people")
    public Response addressesRoot() {
        // An empty parameter map means the query is narrowed only by what the wrapper and the
        // filter supply, with no person or address restriction.
        List<PeopleAddress> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(PeopleAddress.class), new MultivaluedHashMap<>()));
        // A null list and an empty list are treated alike and answered with a 404 that carries no
        // body.
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET People Addresses: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, addressMapper)).build();
    }

    // Person Addresses

    @GET
    @Path("{personID}/addresses")
    @RolesAllowed("fdb_read_people")
    public Response addresses(@PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // The person ID from the path is the only filter parameter, so the result is every address
        // of that person.
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        List<PeopleAddress> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(PeopleAddress.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Addresses: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, addressMapper)).build();
    }

    /**
     * Creates or updates the address named in the body; the personID path segment is not read, and
     * both keys come from src.
     */
    @PUT
    @Path("{personID}/addresses")
    @RolesAllowed("fdb_write_people")
    public Response putPeopleAddress(@Valid PeopleAddressData src) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // The int address ID is turned into text for the query parameter, so 3 becomes "3".
        params.add(ADDRESS_ID.getName(), nonEmpty(ADDRESS_ID, Integer.toString(src.addressID())));
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, src.personID()));
        PeopleAddress ref;
        try {
            List<PeopleAddress> results = dao
                    .get(new RDBMSQuery<>(wrapper, filters.get(PeopleAddress.class), params));
            // Exactly one match means that row is updated. Zero matches, several matches or a null
            // result all lead to a new entity keyed by the body's person and address IDs.
            if (results == null || results.size() != 1) {
                ref = new PeopleAddress();

                PeopleAddress.PeopleAddressID id = new PeopleAddress.PeopleAddressID();
                // The person is obtained as a reference through the dao, and a null ID on it is
                // taken to mean no such person exists.
                id.setPerson(dao.getReference(src.personID(), People.class));
                id.setAddressID(src.addressID());
                if (id.getPerson().getId() == null) {
                    // This BadRequestException is itself a RuntimeException, so the catch below
                    // wraps it in a second one with the same message; either way the client gets a
                    // 400.
                    throw new BadRequestException("Passed person ID must correspond to a valid entry");
                }
                ref.setCompositeID(id);
            } else {
                ref = results.get(0);
            }
        } catch (RuntimeException e) {
            // Any runtime failure during the lookup or while building the key is reported as a bad
            // person ID.
            throw new BadRequestException("Passed person ID must correspond to a valid entry", e);
        }
        // Each field is set from the body on both the new and the existing entity, so a null in
        // the body replaces the stored value.
        ref.setAddress1(src.address1());
        ref.setAddress2(src.address2());
        ref.setAddress3(src.address3());
        ref.setcCode(src.cCode());
        ref.setCity(src.city());
        ref.setPostalCode(src.postalCode());
        ref.setProvStateRegion(src.provStateRegion());
        ref.setTimestamp(src.timestamp());
        // dao.add receives a one-element list and its returned list is checked; only the first
        // stored entity is sent back.
        List<PeopleAddress> addresses =
                dao.add(new RDBMSQuery<>(wrapper, filters.get(PeopleAddress.class)), Arrays.asList(ref));
        if (addresses == null || addresses.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT People Address: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(addressMapper.toModel(addresses.get(0))).build();
    }

    /**
     * If the filter yields more than one row, only the first is returned.
     */
    @GET
    @Path("{personID}/addresses/{addressID}")
    @RolesAllowed("fdb_read_people")
    public Response address(@PathParam("personID") String personID, @PathParam("addressID") String addressID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(ADDRESS_ID.getName(), nonEmpty(ADDRESS_ID, addressID));
        List<PeopleAddress> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(PeopleAddress.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Address: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(addressMapper.toModel(results.get(0))).build();
    }

    /**
     * Returns 200 whether or not any row matched, since the outcome of dao.delete is not
     * inspected.
     */
    @DELETE
    @Path("{personID}/addresses/{addressID}")
    @RolesAllowed("fdb_delete_people")
    public Response deletePeopleAddress(@PathParam("personID") String personID, @PathParam("addressID") String addressID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(ADDRESS_ID.getName(), nonEmpty(ADDRESS_ID, addressID));
        dao.delete(new RDBMSQuery<>(wrapper, filters.get(PeopleAddress.class), params));
        return Response.ok().build();
    }
}
