/*
 * Provides the shared skeleton for DTO/domain converters. The single-object conversions reject
 * null input with a ConversionException and return a blank instance from the abstract factory
 * methods, which subclasses fill after calling super. The list methods loop over the single-object
 * methods, so each element goes through any subclass override. apply is left unsupported here.
 */
package com.belvodex.ipb.crm.converter;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.exception.ConversionException;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@CanExtend
@CanInvoke
public abstract class BaseDtoConverter<DtoType, DomainType> implements DtoConverter<DtoType, DomainType> {

	@Override
	public DtoType toDto(DomainType domain) throws ConversionException {
		if (domain == null) {
			throw new ConversionException("Domain object is null");
		}
		return createDto();
	}

	@Override
	public DomainType toDomain(DtoType dto) throws ConversionException {
		if (dto == null) {
			throw new ConversionException("DTO object is null");
		}
		return createDomain();
	}

	@Override
	public List<DtoType> toDtos(List<DomainType> domains) throws ConversionException {
		// A null list yields a new empty list, not null; a null element inside a non-null list
		// makes toDto throw and aborts the whole conversion.
		if (domains == null) {
			return Lists.newArrayList();
		}
		List<DtoType> dtos = new ArrayList<DtoType>();
		for (DomainType domain : domains) {
			dtos.add(toDto(domain));
		}
		return dtos;
	}

	@Override
	public List<DomainType> toDomains(List<DtoType> dtos) throws ConversionException {
		if (dtos == null) {
			return Lists.newArrayList();
		}
		List<DomainType> domains = new ArrayList<>();
		for (DtoType dto : dtos) {
			domains.add(toDomain(dto));
		}
		return domains;
	}

	@Override
	public void apply(DtoType dto, DomainType domain) throws ConversionException {
		throw new UnsupportedOperationException();
	}

	@Nonnull
	protected abstract DomainType createDomain();

	@Nonnull
	protected abstract DtoType createDto();

}
