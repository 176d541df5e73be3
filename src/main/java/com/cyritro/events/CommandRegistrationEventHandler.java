/*
 * Connects the aura commands to the server's command setup: each time RegisterCommandsEvent fires,
 * its dispatcher is passed to AuraCommands.register.
 */
package com.cyritro.events;

import com.cyritro.aura.AuraCommands;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "cyritro")
public final class CommandRegistrationEventHandler {
    private CommandRegistrationEventHandler() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        AuraCommands.register(event.getDispatcher());
    }
}
