// Stand-in for Minecraft's ActiveTargetGoal: a mob without a target takes the nearest accepted one in range.
package net.minecraft;

import java.util.Comparator;
import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
    /**
     * Fixed here; Minecraft reads the mob's follow range attribute.
     */
    private static final double FOLLOW_RANGE = 48;
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final int reciprocalChance;
    private final Predicate<class_1309> targetPredicate;

    /**
     * Visibility and navigation flags are ignored here; Minecraft's ActiveTargetGoal checks them.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate,
            Predicate<class_1309> targetPredicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.reciprocalChance = reciprocalChance;
        this.targetPredicate = targetPredicate;
    }

    @Override
    public void tick() {
        if (mob.method_5968() != null || reciprocalChance > 0 && mob.method_37908().method_8409().method_43048(reciprocalChance) != 0) {
            return;
        }
        mob.method_37908().method_18467(targetClass, mob.method_5829().method_1014(FOLLOW_RANGE)).stream()
                .filter(target -> targetPredicate == null || targetPredicate.test(target))
                .min(Comparator.comparingDouble(target -> Math.abs(target.x - mob.x)))
                .ifPresent(mob::method_5980);
    }
}
