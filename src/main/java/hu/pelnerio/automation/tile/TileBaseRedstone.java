/*
 * Empty subclass of TileBase that adds no fields or behaviour.
 */
package hu.pelnerio.automation.tile;

public class TileBaseRedstone extends TileBase {
}
