// Stand-in for Minecraft's MobEffectInstance: an effect active on a player.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;

    public MobEffectInstance(Holder<MobEffect> effect) {
        this.effect = effect;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    @Override
    public String toString() {
        return effect.value().toString();
    }
}
