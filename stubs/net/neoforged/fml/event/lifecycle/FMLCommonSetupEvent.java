// Stand-in for NeoForge's common setup event, posted on the mod bus, an event of the real bus.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
