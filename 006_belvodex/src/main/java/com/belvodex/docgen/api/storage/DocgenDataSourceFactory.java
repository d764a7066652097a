package com.belvodex.docgen.api.storage;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * This factory is used to produce DocgenDataSource objects.
 */
@CanInvoke
@CanExtend
public interface DocgenDataSourceFactory {

	/**
	 * Shall produce new instance of data source object. Data source
	 * implementation class must implement DocgenDataSource interface and its
	 * main purpose - provide data for docgen engine, usually this class used to
	 * define complex data structure consists of instantiated beans and/or all
	 * other object required to generate one document.
	 * 
	 * @param name
	 *            - name of data source
	 * @param param
	 *            - optional factory input parameter (may be used to set factory
	 *            or/and data source parameters), may be undefined
	 * @param event
	 *            - execution context, data source may use execution context object to populate
	 * @return new instance of DocgenDataSource.
	 */
	DocgenDataSource newInstance(String name, String param,
			DocgenEventEntity event);

	/**
	 * Receives the package context. BaseDocgenDataSourceFactory implements this as a no-op, so
	 * factories that need nothing from the context need not override it.
	 */
	void evaluateContext(PackageContext pack);

	/**
	 * @return XML schema for this data source xml (null schema also indicates
	 *         that no schema can be generated for the instance)
	 */
	byte[] generateSchema(String name, String param);

	/**
	 * Content of XML representation of
	 * com.belvodex.docgen.api.storage.DocgenDataSource instance
	 * 
	 * @param dataSource
	 * 
	 * @return data source body (byte data required to regenerate instance
	 *         equivalent to dataSource
	 */
	byte[] serialize(DocgenDataSource dataSource);

	/**
	 * List of defined factories
	 */
	List<String> getNames();

}
