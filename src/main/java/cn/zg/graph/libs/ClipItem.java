/*
 * Plain mutable record of one sprite's motion and drawing state; its owner reads and writes every
 * field directly, and both scales start at 1 so an untouched item draws at natural size.
 */
package cn.zg.graph.libs;

import android.graphics.Matrix;

/**
 * One moving sprite of an effect: position, speed, life, scale, frame id and draw matrix.
 */
public class ClipItem {
	public float xpoint, ypoint, xspeed, yspeed;
	public int life;
	public float xscale = 1, yscale = 1;
	public int id;
	public Matrix matrix = new Matrix();
}
