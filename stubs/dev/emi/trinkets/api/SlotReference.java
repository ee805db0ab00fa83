// Stand-in for the Trinkets API's SlotReference: a slot ("group/slot") and an index in it.
package dev.emi.trinkets.api;

public record SlotReference(String slot, int index) {
}
