/*
 * Holds the mod's deferred item register, keyed by the mod id; no items are added to it here.
 */
package com.landaro.quickvane.item;

import com.landaro.quickvane.QuickvaneMod;

import net.neoforged.neoforge.registries.DeferredRegister;

public class QuickvaneItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(QuickvaneMod.MODID);
}
