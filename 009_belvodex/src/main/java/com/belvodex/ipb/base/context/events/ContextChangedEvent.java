package com.belvodex.ipb.base.context.events;

public interface ContextChangedEvent {
}
