/*
 * Builds a counter's model from one renderer holding two boxes mapped onto a 64 by 64 texture, and
 * draws it at a fixed 0.0625 scale.
 */
package hu.pelnerio.automation.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelCounter extends ModelBase {

	ModelRenderer renderer;
	
	public ModelCounter() {
		this.field_78090_t = 64;
		this.field_78089_u = 64;
		
		this.renderer = new ModelRenderer(this, 0, 55);
		this.renderer.func_78789_a(-6F, -3F, 5F, 12, 6, 3);
		this.renderer.func_78789_a(5F, 2F, 6F, -10, -4, -1);
	}
	
	public void render()
	{
		this.renderer.func_78785_a(0.0625f);
	}

}
