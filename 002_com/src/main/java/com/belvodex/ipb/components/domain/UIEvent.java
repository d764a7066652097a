/*
 * Event that reports changes in the canvas view, named after one of the Events constants. The
 * static instances are shared events without a parameter, built from the enum names. The
 * two-argument constructors pass a name, or an existing event, plus a parameter to AbstractEvent
 * to form an event that carries data.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

/**
 * This event object allows to communicate changes in Canvas view with various events, with detailed info about the
 * changes this state leads to.
 */
@Internal
public class UIEvent extends AbstractEvent  implements Serializable{
	/**
	 * Each name comes from Events.x.name(), so it is exactly the enum constant's text; for
	 * example, CHANGE_TAB is named changeTab. Renaming an enum constant therefore changes the
	 * event name.
	 */
	public static final UIEvent START=new UIEvent(Events.start.name());
	public static final UIEvent CHANGE_TAB=new UIEvent(Events.changeTab.name());
	public static final UIEvent NEXT=new UIEvent(Events.next.name());
	public static final UIEvent BACK=new UIEvent(Events.back.name());
	public static final UIEvent CREATE_NEW=new UIEvent(Events.createNew.name());
	public static final UIEvent ELIMINATE=new UIEvent(Events.eliminate.name());
	public static final UIEvent SAVE=new UIEvent(Events.save.name());
	public static final UIEvent CANCEL=new UIEvent(Events.cancel.name());
	public static final UIEvent CHANGE_CONTEXT=new UIEvent(Events.changeContext.name());
	public static final UIEvent CHANGE_INQUIRY_CONTEXT=new UIEvent(Events.changeInquiryContext.name());
	public static final UIEvent FOCUS_COMPONENT=new UIEvent(Events.focusComponent.name());
	public static final UIEvent LOAD=new UIEvent(Events.load.name());
	public static final UIEvent RELOAD=new UIEvent(Events.reload.name());
	
	private static final long serialVersionUID = 1L;

	/**
	 * Names of the available UI events
	 */
	@Internal
	public enum Events {
		start, 
		changeTab, 
		next, 
		back, 
		createNew, 
		eliminate, 
		save, 
		cancel, 
		changeContext, 
		changeInquiryContext, 
		load, 
		reload, 
		focusComponent
	};
	
	
	public UIEvent(){
		super();
	}
	
	public UIEvent(String name){
		super(name);
	}
	
	public UIEvent(String name, Object parameter){
		super(name, parameter);
	}
	
	public UIEvent(UIEvent uIEvent, Object parameter){
		super(uIEvent, parameter);
	}
}
