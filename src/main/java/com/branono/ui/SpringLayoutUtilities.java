package com.branono.ui;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Lays out the children of a container whose layout is a SpringLayout.
 */
public class SpringLayoutUtilities {

	private SpringLayoutUtilities() {
	}

	/**
	 * Lays out the first rows * cols children of parent as a grid, row by row: each column as
	 * wide as its widest cell, each row as tall as its tallest, the first cell at (initialX,
	 * initialY), xPad and yPad between cells; the parent is sized to fit.
	 * 
	 * @param parent	a container whose layout is a SpringLayout
	 * @param rows
	 * @param cols
	 * @param initialX
	 * @param initialY
	 * @param xPad
	 * @param yPad
	 */
	public static void makeCompactGrid(Container parent, int rows, int cols, int initialX,
			int initialY, int xPad, int yPad) {
		SpringLayout layout = (SpringLayout) parent.getLayout();

		Spring x = Spring.constant(initialX);
		for (int c = 0; c < cols; c++) {
			Spring width = Spring.constant(0);
			for (int r = 0; r < rows; r++) {
				width = Spring.max(width, layout.getConstraints(parent.getComponent(r * cols + c)).getWidth());
			}
			for (int r = 0; r < rows; r++) {
				SpringLayout.Constraints constraints = layout.getConstraints(parent.getComponent(r * cols + c));
				constraints.setX(x);
				constraints.setWidth(width);
			}
			x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
		}

		Spring y = Spring.constant(initialY);
		for (int r = 0; r < rows; r++) {
			Spring height = Spring.constant(0);
			for (int c = 0; c < cols; c++) {
				height = Spring.max(height, layout.getConstraints(parent.getComponent(r * cols + c)).getHeight());
			}
			for (int c = 0; c < cols; c++) {
				SpringLayout.Constraints constraints = layout.getConstraints(parent.getComponent(r * cols + c));
				constraints.setY(y);
				constraints.setHeight(height);
			}
			y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
		}

		SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
		parentConstraints.setConstraint(SpringLayout.SOUTH, y);
		parentConstraints.setConstraint(SpringLayout.EAST, x);
	}
}
