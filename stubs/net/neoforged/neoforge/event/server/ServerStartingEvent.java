// Stand-in for NeoForge's server starting event, posted on NeoForge.EVENT_BUS, an event of the real bus.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
}
