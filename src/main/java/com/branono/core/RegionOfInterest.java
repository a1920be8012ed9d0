/*
 * Holds a crop region as plain float fields, each with its own getter and setter. No field is
 * checked or derived from another, so width and height are not kept equal to right minus left or
 * bottom minus top. The caller must set them consistently.
 */
package com.branono.core;

/**
 * The region of an image to crop: its edges, its size and the unit they are measured in.
 */
public class RegionOfInterest {

	private float top;
	private float bottom;
	private float left;
	private float right;
	private float width;
	private float height;
	/**
	 * The unit applies to all six values and stays null until it is set.
	 */
	private UnitOfMeasure uom;

	public float getTop() {
		return top;
	}

	public void setTop(float top) {
		this.top = top;
	}

	public float getBottom() {
		return bottom;
	}

	public void setBottom(float bottom) {
		this.bottom = bottom;
	}

	public float getLeft() {
		return left;
	}

	public void setLeft(float left) {
		this.left = left;
	}

	public float getRight() {
		return right;
	}

	public void setRight(float right) {
		this.right = right;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHieght(float height) {
		this.height = height;
	}

	public UnitOfMeasure getUom() {
		return uom;
	}

	public void setUom(UnitOfMeasure uom) {
		this.uom = uom;
	}
}
