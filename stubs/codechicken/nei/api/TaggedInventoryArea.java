// Stand-in for NEI's TaggedInventoryArea.
package codechicken.nei.api;

public class TaggedInventoryArea {
}
