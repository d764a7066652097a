/*
 * Copies amount and currency between Money and MoneyDTO, treating a null amount as no value: the
 * currency is then ignored too, and the target keeps its freshly created state.
 */
package com.belvodex.ipb.crm.converter;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.crm.dto.MoneyDTO;
import com.belvodex.ipb.crm.exception.ConversionException;

@CanExtend
@CanInvoke
public class MoneyDtoConverter extends BaseDtoConverter<MoneyDTO, Money> {

	@Override
	public MoneyDTO toDto(Money domain) throws ConversionException {
		MoneyDTO dto = super.toDto(domain);
		if (domain.getAmount() != null) {
			dto.setAmount(domain.getAmount());
			dto.setCurrencyCd(domain.getCurrencyCd());
		}
		return dto;
	}

	@Override
	public Money toDomain(MoneyDTO dto) throws ConversionException {
		Money domain = super.toDomain(dto);
		if (dto.getAmount() != null) {
			domain.setAmount(dto.getAmount());
			domain.setCurrencyCd(dto.getCurrencyCd());
		}
		return domain;
	}

	@Override
	protected Money createDomain() {
		return new Money();
	}

	@Override
	protected MoneyDTO createDto() {
		return new MoneyDTO();
	}

	@Override
	public void apply(MoneyDTO moneyDTO, Money domain) throws ConversionException {
		if(moneyDTO != null && moneyDTO.getAmount() != null){
			domain.setCurrencyCd(moneyDTO.getCurrencyCd());
			domain.setAmount(moneyDTO.getAmount());
		}
	}
}
