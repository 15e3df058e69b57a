package com.drasalor.myasebp.model.Models.claims;

// Marker interface for model items.
public interface Model {
}
