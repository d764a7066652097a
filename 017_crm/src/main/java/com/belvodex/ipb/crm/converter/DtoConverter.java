package com.belvodex.ipb.crm.converter;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.exception.ConversionException;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Converts DTO to domain object and back
 */
@CanExtend
@CanInvoke
public interface DtoConverter<DtoType, DomainType> {

	/**
	 * @return DTO object filled with data from domain object
	 */
	@Nonnull
	DtoType toDto(@Nonnull DomainType domain) throws ConversionException;

	/**
	 * @return <i>new instance of</i> domain object filled with data from DTO
	 */
	@Nonnull
	DomainType toDomain(@Nonnull DtoType dto) throws ConversionException;

	/**
	 * Applies data from DTO to the given domain object
	 */
	@Nonnull
	void apply(@Nonnull DtoType dto, @Nonnull DomainType domain) throws ConversionException;

	/**
	 * @return list of DTO objects filled with data from domain objects
	 */
	@Nullable
	List<DtoType> toDtos(@Nullable List<DomainType> domains) throws ConversionException;

	/**
	 * @return list of <i>new instances of</i> domain objects filled with data from DTOs
	 */
	@Nullable
	List<DomainType> toDomains(@Nullable List<DtoType> dtos) throws ConversionException;

}
