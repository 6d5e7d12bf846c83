// Stand-in for Minecraft's MeleeAttackGoal: walks to the target and hits it in reach for the mob's attack damage.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    /**
     * pauseWhenMobIdle is ignored here; Minecraft uses it.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public void tick() {
        class_1309 target = mob.method_5968();
        Double damage = mob.attributes.values().get(class_5134.field_23721);
        if (target == null || damage == null) {
            return;
        }
        double gap = target.x - mob.x;
        if (Math.abs(gap) > 2) {
            mob.x += Math.signum(gap) * speed * 0.3;
        } else if (--cooldown <= 0) {
            cooldown = 20;
            System.out.println(mob + " hits " + target + " for " + damage);
        }
    }
}
