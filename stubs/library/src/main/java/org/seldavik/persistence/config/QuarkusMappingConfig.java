/*
 * Stand-in for the outside org.seldavik.persistence library, which cannot be had here: only the
 * members this project calls.
 */
package org.seldavik.persistence.config;

import org.mapstruct.MapperConfig;
import org.mapstruct.MappingConstants;

/**
 * Shared MapStruct settings: the mappers are CDI beans.
 */
@MapperConfig(componentModel = MappingConstants.ComponentModel.CDI)
public interface QuarkusMappingConfig {
}
