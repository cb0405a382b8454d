package org.seldavik.foundationdb.server.dto.system;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.RELATION;

import jakarta.inject.Singleton;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A kind of relation that a person or an organization can hold, such as a committer role. No route
 * of this server writes relations: their rows are inserted directly.
 */
@Entity
@Table(name = "SysRelation")
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class SysRelation {
    @Id
    @EqualsAndHashCode.Include
    private String relation;
    private String description;
    private boolean active;
    private String type;
    private String sortOrder;

    public String getId() {
        return relation;
    }

    @Singleton
    public static class SysRelationFilter implements DtoFilter<SysRelation> {
        @Override
        public Class<SysRelation> getType() {
            return SysRelation.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(RELATION.getName(), "relation");
        }
    }
}
