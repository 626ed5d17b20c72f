/*
 * Keeps the last image passed in, or loaded from a resource path, in a static field. loadImage
 * clears that field first, so on an IOException it logs the filename and the error and returns
 * null.
 */
package com.framework.midp.image;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader {
    private static Image image;

    /**
     * Records the image and returns the same argument unchanged.
     */
    public static Image setImage(Image i) {
        image = i;
        return i;
    }

    public static Image loadImage(String filename) {
        image = null;
        try {
            image = Image.createImage(filename);
        } catch (IOException e) {
            System.out.println("Erro ao carregar a imagem: " + filename);
            System.out.println("Erro: " + e);
            e.printStackTrace();
        }
        return image;
    }
}
