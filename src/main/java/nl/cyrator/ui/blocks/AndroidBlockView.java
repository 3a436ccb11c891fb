/*
 * Base type for block views: a LinearLayout that also implements BlockView and Serializable. The
 * three standard View constructors pass straight to LinearLayout, so subclasses can be built in
 * code or inflated from XML.
 */
package nl.cyrator.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.BlockView;

public abstract class AndroidBlockView extends LinearLayout implements BlockView, Serializable
{
	public AndroidBlockView(Context context)
	{
		super(context);
	}

	public AndroidBlockView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AndroidBlockView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
}
