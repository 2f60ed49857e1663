/*
 * Android game engine bindings: registerAnimation reads a stored picture file through the Lua
 * state's context, decodes it into a bitmap and registers that as a GL texture animation,
 * answering -1 when any step fails; the script function list comes from the Android script
 * ignition.
 */
package com.norrolio.scripting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norrolio.platform.Platform;
import com.norrolio.render.gl.GLRender;
import com.norrolio.render.gl.GLTexture;
import com.norrolio.runtime.ScriptFunctionPointerVector;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import norrolio.common.utils.FileUtils;

public class AndroidGameEngineBindings extends GameEngineBindingsAbstract {

	private final AndroidLua mAndroidLua;

	public AndroidGameEngineBindings(AndroidLua lua) {
		super(lua);
		mAndroidLua = lua;
	}

	/**
	 * The picture is read from where the social updater stored it, through the context that the
	 * script ignition was given.
	 */
	@Override
	public int registerAnimation(String imagePath, int spriteTypeId) {
		Context context = mAndroidLua.getContext();
		// Without a context no stored file can be located.
		if (context == null) {
			return -1;
		}

		// For "social/pics/a.png" the slash is at 11, so the folder is "social/pics" and the file
		// "a.png"; with no slash, the slash is -1, the folder is empty and the whole path is the
		// file name.
		int slash = imagePath.lastIndexOf('/');
		InputStream in = null;
		try {
			in = new FileInputStream(FileUtils.getFile(context, imagePath.substring(0, Math.max(slash, 0)), imagePath.substring(slash + 1), false));
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// decodeStream gives null when the bytes are not a readable image.
			if (bitmap == null) {
				return -1;
			}
			return GLRender.getFactory().getGLDescriptors().registerOnTheFlyAnimation(new GLTexture(bitmap));
		} catch (IOException e) {
			// A missing file is a FileNotFoundException, which is an IOException, so it also gives
			// -1.
			return -1;
		} finally {
			// The stream is closed on every path, including the early return for a null bitmap; a
			// failure to close is ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	protected ScriptFunctionPointerVector getScriptFunctionsList() {
		AndroidScriptIgnition scriptIgnition = (AndroidScriptIgnition) Platform.getFactory().getScriptIgnition();
		return scriptIgnition.getScriptUtils().getScriptFunctionsList(this);
	}
}
