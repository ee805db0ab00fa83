// Stand-in for Architectury's ScreenAccess: the mod only keeps it.
package dev.architectury.hooks.client.screen;

public interface ScreenAccess {
}
