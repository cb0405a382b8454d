/*
 * Maps the Organization table to an entity whose equality and hash come only from organizationID.
 * A filter bean pairs the organization ID request parameter with that field.
 */
package org.seldavik.foundationdb.server.dto.organization;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ORGANIZATION_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * An organization. No route of this server writes organizations: their rows are inserted directly.
 */
@Entity
@Table(name = "Organization")
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class Organization {
    /**
     * This is the only field in equals and hashCode, so two instances with the same ID are equal
     * whatever their other fields hold. As a primitive int it reads 0 until set.
     */
    @Id
    @EqualsAndHashCode.Include
    private int organizationID;
    private String name1;
    private String name2;
    private String phone;
    private String fax;
    private String comments;
    private Date memberSince;
    private String latLong;
    private String scrmGUID;
    private Date ts;

    @Singleton
    public static class OrganizationFilter implements DtoFilter<Organization> {
        @Override
        public Class<Organization> getType() {
            return Organization.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(ORGANIZATION_ID.getName(), "organizationID");
        }
    }
}
