// Stand-in for SmartBrainLib's SquareRadius: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.object;

/**
 * A box-shaped radius: horizontal and vertical reach.
 */
public record SquareRadius(double xzRadius, double yRadius) {
}
