package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the cocos2d-x engine's GL view, inflated from layout game_demo; no renderer is
 * set, the engine draws nothing here. It keeps the text field that the engine's text input uses.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private EditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(EditText textField) {
		this.textField = textField;
	}

	public EditText getTextField() {
		return textField;
	}
}
