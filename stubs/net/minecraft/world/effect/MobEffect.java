// Stand-in for Minecraft's MobEffect: a named effect of one category.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final String name;

    public MobEffect(MobEffectCategory category, String name) {
        this.category = category;
        this.name = name;
    }

    // Harmful and neutral effects are both not beneficial.
    public boolean isBeneficial() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    @Override
    public String toString() {
        return name;
    }
}
