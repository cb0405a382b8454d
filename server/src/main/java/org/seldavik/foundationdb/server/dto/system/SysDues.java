/*
 * Stores a dues level as a SysDues row keyed by duesID, with a nested filter bean that reports the
 * entity type and the one request parameter it maps.
 */
package org.seldavik.foundationdb.server.dto.system;

import static org.seldavik.http.namespace.DefaultUrlParameterNames.ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A dues level of an organization membership and its amount.
 */
@Entity
@Table(name = "SysDues")
@Getter
@Setter
public class SysDues {
    @Id
    private Integer duesID;
    private int duesAmount;

    @Singleton
    public static class SysDuesFilter implements DtoFilter<SysDues> {
        @Override
        public Class<SysDues> getType() {
            return SysDues.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            // Only the shared ID parameter is mapped, and it points at the duesID field; Map.of
            // makes the returned map immutable.
            return Map.of(ID.getName(), "duesID");
        }
    }
}
