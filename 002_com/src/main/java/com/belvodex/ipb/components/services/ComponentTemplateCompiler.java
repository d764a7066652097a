package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;

import org.mvel2.ParserConfiguration;

/**
 * Service to compile a MVEL expression.
 */
@Internal
public interface ComponentTemplateCompiler<T> {

    /**
     * Compile expression for given component.
     * 
     * @param template expression to be compiled
     * @param compileCfg configuration of component
     * @param pc optional parser configuration
     * @return parsed template
     */
    public T compile(String template, ComponentConfiguration compileCfg, ParserConfiguration pc);

    /**
     * Compiles expression for the view model context.
     * @param template
     * @param pc
     */
    public T compileForViewModelContext(String template, ParserConfiguration pc);

    /**
     * Creates uncached parsed template with optional parser configuration
     * @param template
     * @param pc
     * @return
     */
	public T compileUncached(String template, ParserConfiguration pc);
	
	/**
	 * Compile expression.
	 * 
	 * @param template expression to be compiled
	 */
	public String compile(String template);
	
}
