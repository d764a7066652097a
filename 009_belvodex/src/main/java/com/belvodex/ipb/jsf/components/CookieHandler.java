package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.MutableLocaleContext;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

@CanInvoke
public class CookieHandler extends UIComponentBase implements FaceletComponentHandler {
	
	/**
	 * No family; this component only acts while the view is built.
	 */
	@Override
	public String getFamily() {	return null; }
    
	/**
     * Method is called by Facelets when the component has been created but not yet populated
     * @param ctx - current Faces context
     * @param parent - parent component
     */
	@Override
	public void onComponentCreated(FacesContext ctx, UIComponent parent) {
		
	}
    /**
     * Method is called by Facelets when the component has been created and populated
     * @param ctx - current Faces context
     * @param parent - parent component
     */
	@Override
	public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
		// Sets the locale from the "eisUserLocale" cookie each time the view is populated.
		HttpServletRequest servletRequest = (HttpServletRequest) ctx.getExternalContext().getRequest();
		Cookie[] cookies = servletRequest.getCookies();
		// With no cookies, the current locale stays as it is.
		if (cookies == null || cookies.length < 1)
			return;
		String localeStr = "";
		for (Cookie cookie : cookies) {
			if ( "eisUserLocale".equals(cookie.getName())) {
				localeStr = cookie.getValue();
				break;
			}
		}
	  
		// The value is read as language_COUNTRY: "de_AT" gives Locale("de", "AT"). A missing
		// cookie or a value without "_" leaves the locale unchanged, and parts after the second
		// are ignored.
		String[] localeArr = localeStr.split("_");
		if (localeArr.length > 1) {
			MutableLocaleContext localeHolder = (MutableLocaleContext) BeanFactoryAccess.getBean("i18n");
			localeHolder.updateLocale(new Locale(localeArr[0], localeArr[1]));
		}
	}

}
