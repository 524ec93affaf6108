/*
 * Builds a pipe model from a central body and two end caps on a 32 by 32 texture, and render draws
 * all three parts at the same 0.0625 scale. Both caps use texture offset 0,16, so they share one
 * texture region.
 */
package hu.pelnerio.automation.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelPipe extends ModelBase {

	ModelRenderer pipe;
	ModelRenderer capL;
	ModelRenderer capR;

	public ModelPipe() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.pipe = new ModelRenderer(this, 0, 0);
		this.pipe.func_78789_a(-5F, -3F, 0F, 10, 6, 6);

		this.capL = new ModelRenderer(this, 0, 16);
		// Only the left cap sets field_78809_i, so the two caps differ only in this flag and in
		// position.
		this.capL.field_78809_i = true;
		// The body spans x -5 to 5 (origin -5, width 10). This cap spans 4 to 8 and the other
		// spans -8 to -4, so each cap overlaps the body by one unit.
		this.capL.func_78789_a(4F, -4F, -1F, 4, 8, 8);

		this.capR = new ModelRenderer(this, 0, 16);
		this.capR.func_78789_a(-8F, -4F, -1F, 4, 8, 8);
	}
	
	public void render()
	{
		this.pipe.func_78785_a(0.0625f);
		this.capL.func_78785_a(0.0625f);
		this.capR.func_78785_a(0.0625f);
	}

}
