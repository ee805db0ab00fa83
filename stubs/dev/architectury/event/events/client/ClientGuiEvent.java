// Stand-in for Architectury's ClientGuiEvent: a screen that has been initialised.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.hooks.client.screen.ScreenAccess;

import net.minecraft.class_437;

public interface ClientGuiEvent {
    Event<ScreenInitPost> INIT_POST = EventFactory.createLoop();

    interface ScreenInitPost {
        void init(class_437 screen, ScreenAccess access);
    }
}
