/*
 * Holds the custom permission name as a compile-time constant.
 */
package nl.cyrator.ui;

public final class Manifest {
    public static final class permission {
        public static final String bimonderwijs="nl.cyrator.bimonderwijs";
    }
}
