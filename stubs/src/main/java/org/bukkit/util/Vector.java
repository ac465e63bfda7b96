// Spigot stand-in
package org.bukkit.util;

public class Vector {

    private final double x;
    private final double y;
    private final double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getZ() {
        return z;
    }

    /**
     * Returns a new vector; Spigot's multiply changes this one.
     */
    public Vector multiply(double factor) {
        return new Vector(x * factor, y * factor, z * factor);
    }

    @Override
    public String toString() {
        // + 0.0 prints -0.0 as 0.0
        return String.format("(%.2f, %.2f, %.2f)", x + 0.0, y + 0.0, z + 0.0);
    }
}
