/*
 * Declares a final class with no members that implements both component interfaces, Identifiable,
 * and the three payload key interfaces.
 */
package app.composite;

import app.identity.Identifiable;

import app.components.ComponentAccess;
import app.components.ComponentProvider;

import app.payload.PayloadKeyA;
import app.payload.PayloadKeyB;
import app.payload.PayloadKeyC;

public final class CompositeImpl implements ComponentAccess, ComponentProvider, Identifiable, PayloadKeyA, PayloadKeyB, PayloadKeyC {
}
