// Stand-in for NeoForge's DeferredRegister: entries of one namespace, added on the mod bus's
// registry events.
package net.neoforged.neoforge.registries;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    public static Items createItems(String namespace) {
        return new Items();
    }

    // No entry is declared, and the stand-in has no registries, so there is nothing to listen for.
    public void register(IEventBus bus) {
    }

    public static class Items extends DeferredRegister<Item> {
    }
}
