/*
 * Converts between an image and a map grid in both directions. obtenirCarteNuanceDeGris reads
 * every pixel of an image file. For each cell of a largeur by hauteur map, rechercheCouleur finds
 * the rectangle of pixels the cell covers, with fractional weights for the partly covered edge
 * columns and rows. calculerCouleur averages that rectangle, rechercherTypeCase picks the TypeCase
 * whose gray shade is nearest, and a Case is added to a new Carte. sauvegarderNuancesDeGris works
 * the other way, writing one pixel per map cell from the map's gray shades; the class keeps no
 * state between calls.
 */
package utilitaires;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import metier.Carte;
import metier.Case;
import metier.TypeCase;
import metier.interfaces.IChangeableCarte;

public class CarteNuancesDeGris {

    /**
     * Returns null when the pixel grab reports failure; otherwise it builds every cell of a new
     * Carte, row by row, from the averaged colour of the image area under it.
     */
    public IChangeableCarte obtenirCarteNuanceDeGris(
            List<TypeCase> listeTypeCase, String nomFichier, int largeur,
            int hauteur, int dimensionCase) {
        Toolkit tk = Toolkit.getDefaultToolkit();
        // Toolkit.getImage only starts loading the image; the grabPixels call below is what waits
        // for the pixel data.
        Image img = tk.getImage(nomFichier);
        int[] templatePixel;
        Carte carte = new Carte(largeur, hauteur, dimensionCase);
        // forceRGB set to true makes getPixels return an int[] in the default ARGB model, which
        // the int[] cast below relies on.
        PixelGrabber pg = new PixelGrabber(img, 0, 0, img.getWidth(null),
                img.getHeight(null), true);
        try {
            // If the wait is interrupted, the trace is printed and the method goes on with
            // whatever pixels were grabbed. A file that cannot be read as an image gives no map.
            if (!pg.grabPixels()) {
                return null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        templatePixel = (int[]) pg.getPixels();
        // Pixels arrive row by row, so cpt runs along x within each y. tabPixels is indexed
        // [x][y], which makes tabPixels.length the image width and tabPixels[0].length its height,
        // as rechercheCouleur assumes. Color(int, true) keeps the alpha byte.
        Color[][] tabPixels = new Color[img.getWidth(null)][img.getHeight(null)];
        int cpt = 0;
        for (int y = 0; y < img.getHeight(null); y++) {
            for (int x = 0; x < img.getWidth(null); x++) {
                tabPixels[x][y] = new Color(templatePixel[cpt], true);
                cpt++;
            }
        }

        // Map cells per image pixel on each axis; e.g. a 3-pixel-wide image mapped to largeur 2
        // gives ratioLargeur 2/3, so each cell spans 1.5 pixels.
        float ratioLargeur = largeur / (float) img.getWidth(null), ratioHauteur = hauteur
                / (float) img.getHeight(null);
        for (int hauteurPlateau = 0; hauteurPlateau < hauteur; hauteurPlateau++) {
            for (int largeurPlateau = 0; largeurPlateau < largeur; largeurPlateau++) {
                // The Case receives the position in listeTypeCase of the nearest type, or -1 when
                // the list is empty.
                carte.ajouterCase(new Case(new Point2D(largeurPlateau,
                        hauteurPlateau), 1, rechercherTypeCase(listeTypeCase,
                        rechercheCouleur(tabPixels, largeur, hauteur,
                                largeurPlateau, hauteurPlateau, ratioHauteur,
                                ratioLargeur)), carte));
            }
        }
        return carte;
    }

    /**
     * Calcule la couleur moyenne de la zone de l'image correspondant a la case
     * du plateau (numPosXPlateau, numPosYPlateau), en ponderant les pixels
     * partiellement couverts.
     */
    private Color rechercheCouleur(Color[][] tabPixels, int largeur,
            int hauteur, int numPosXPlateau, int numPosYPlateau,
            float ratioHauteur, float ratioLargeur) {
        // posXImage1 to posXImage2 and posYImage1 to posYImage2 bound the pixel rectangle read for
        // the cell; resteCase*1 and resteCase*2 are the fractions of the first and last column or
        // row that fall inside the cell, starting at 1 for a whole pixel.
        int posXImage1 = 0, posXImage2 = 0, posYImage1 = 0, posYImage2 = 0;
        int cptImageLargeur = 0;
        float resteLargeur = ratioLargeur, resteCaseLargeur1 = 1, resteCaseLargeur2 = 1;
        int cptImageHauteur = 0;
        float resteHauteur = ratioHauteur, resteCaseHauteur1 = 1, resteCaseHauteur2 = 1;

        // Image wider than the map: a cell spans tabPixels.length / largeur pixels, a budget that
        // resteLargeur counts down as pixels are consumed.
        if (largeur < tabPixels.length) {
            resteLargeur = tabPixels.length / (float) largeur;
            boolean first = false, reste = false, pourSuivant = false;
            // Pixel cptImageLargeur starts at cptImageLargeur * ratioLargeur in cell units, so the
            // walk goes on while the pixel starts before the right edge of the target cell.
            while (cptImageLargeur * ratioLargeur < numPosXPlateau + 1) {
                if (resteLargeur >= 1) {
                    if (!first && !reste && !pourSuivant) {
                        resteCaseLargeur1 = 1;
                    }
                    // After a pixel split by a cell edge, this step moves cptImageLargeur past it,
                    // deducting 1 - resteCaseLargeur1 from the fresh budget; pourSuivant records
                    // that the split pixel belongs to the following cell as well.
                    if (reste) {
                        pourSuivant = true;
                        resteLargeur -= (1 - resteCaseLargeur1);
                        reste = false;
                    } else {
                        if (pourSuivant) {
                            resteCaseLargeur2 = 1;
                        }
                        resteLargeur--;
                        // The budget ran out exactly on a pixel edge before the target cell, so it
                        // restarts for the next cell with no split pixel pending.
                        if (resteLargeur == 0
                                && (cptImageLargeur + 1) * ratioLargeur < numPosXPlateau + 1) {
                            resteLargeur = tabPixels.length / (float) largeur;
                            reste = false;
                            pourSuivant = false;
                        }
                    }
                    cptImageLargeur++;
                } else {
                    resteCaseLargeur2 = resteLargeur;
                    if (!first && !reste) {
                        resteCaseLargeur1 = 1 - resteCaseLargeur2;
                    }
                    resteLargeur = tabPixels.length / (float) largeur;
                    if (resteCaseLargeur2 == 0) {
                        resteCaseLargeur2 = 1;
                        cptImageLargeur++;
                        reste = false;
                        pourSuivant = false;
                    } else {
                        reste = true;
                    }
                }
                // posXImage1 is fixed once, when the pixel just passed is the rounded start of the
                // target cell, numPosXPlateau / ratioLargeur; a pending split pixel moves it one
                // to the left so that pixel is included.
                if (!first && Math.round(numPosXPlateau / ratioLargeur) == cptImageLargeur - 1) {
                    first = true;
                    posXImage1 = cptImageLargeur - 1;
                    if (pourSuivant) {
                        posXImage1--;
                    }
                }
            }
            // Traced with a 3-pixel-wide image and largeur 2: cell 0 ends with pixels 0 and 1 at
            // weights 1 and 0.5, and cell 1 ends with pixels 1 and 2 at weights 0.5 and 1.
            posXImage2 = cptImageLargeur - 1;
        } else if (numPosXPlateau != largeur - 1) {
            boolean reste = false;
            while (cptImageLargeur < numPosXPlateau) {
                if (resteLargeur >= 1) {
                    resteLargeur--;
                    resteCaseLargeur2 = 1;
                    reste = false;
                    if (resteLargeur == 0) {
                        resteLargeur = ratioLargeur;
                        posXImage2++;
                    }
                } else {
                    // The cell crosses a pixel edge: resteCaseLargeur2 is the share of the cell
                    // lying in the next pixel, and that pixel's remaining cell count is reduced by
                    // the same share.
                    resteCaseLargeur2 = (1 - resteLargeur);
                    resteLargeur = ratioLargeur - resteCaseLargeur2;
                    posXImage2++;
                    reste = true;
                }
                cptImageLargeur++;
            }
            // If the last cell walked crossed an edge, the rectangle spans two columns, with the
            // earlier one kept at the default weight resteCaseLargeur1 of 1; otherwise it is a
            // single column.
            if (!reste) {
                posXImage1 = posXImage2;
            } else {
                posXImage1 = posXImage2 - 1;
            }
        } else {
            // The last map column reads the image's last pixel column alone, at weight 1.
            posXImage2 = tabPixels.length - 1;
            posXImage1 = posXImage2;
        }

        // The same procedure runs on the vertical axis, using tabPixels[0].length as the image
        // height together with ratioHauteur and the resteCaseHauteur weights.
        if (hauteur < tabPixels[0].length) {
            resteHauteur = tabPixels[0].length / (float) hauteur;
            boolean first = false, reste = false, pourSuivant = false;
            while (cptImageHauteur * ratioHauteur < numPosYPlateau + 1) {
                if (resteHauteur >= 1) {
                    if (!first && !reste && !pourSuivant) {
                        resteCaseHauteur1 = 1;
                    }
                    if (reste) {
                        pourSuivant = true;
                        resteHauteur -= (1 - resteCaseHauteur1);
                        reste = false;
                    } else {
                        if (pourSuivant) {
                            resteCaseHauteur2 = 1;
                        }
                        resteHauteur--;
                        if (resteHauteur == 0
                                && (cptImageHauteur + 1) * ratioHauteur < numPosYPlateau + 1) {
                            resteHauteur = tabPixels[0].length / (float) hauteur;
                            reste = false;
                            pourSuivant = false;
                        }
                    }
                    cptImageHauteur++;
                } else {
                    resteCaseHauteur2 = resteHauteur;
                    if (!first && !reste) {
                        resteCaseHauteur1 = 1 - resteCaseHauteur2;
                    }
                    resteHauteur = tabPixels[0].length / (float) hauteur;
                    if (resteCaseHauteur2 == 0) {
                        resteCaseHauteur2 = 1;
                        cptImageHauteur++;
                        reste = false;
                        pourSuivant = false;
                    } else {
                        reste = true;
                    }
                }
                if (!first && Math.round(numPosYPlateau / ratioHauteur) == cptImageHauteur - 1) {
                    first = true;
                    posYImage1 = cptImageHauteur - 1;
                    if (pourSuivant) {
                        posYImage1--;
                    }
                }
            }
            posYImage2 = cptImageHauteur - 1;
        } else {
            if (numPosYPlateau != hauteur - 1) {
                boolean reste = false;
                while (cptImageHauteur < numPosYPlateau) {
                    if (resteHauteur >= 1) {
                        resteHauteur--;
                        resteCaseHauteur2 = 1;
                        reste = false;
                        if (resteHauteur == 0) {
                            resteHauteur = ratioHauteur;
                            posYImage2++;
                        }
                    } else {
                        resteCaseHauteur2 = 1 - resteHauteur;
                        resteHauteur = ratioHauteur - resteCaseHauteur2;
                        posYImage2++;
                        reste = true;
                    }
                    cptImageHauteur++;
                }
                if (!reste) {
                    posYImage1 = posYImage2;
                } else {
                    posYImage1 = posYImage2 - 1;
                }
            } else {
                // The last map row reads the image's last pixel row alone, at weight 1.
                posYImage2 = tabPixels[0].length - 1;
                posYImage1 = posYImage2;
            }
        }
        // The rectangle and its four edge weights go to calculerCouleur for the weighted average.
        return calculerCouleur(tabPixels, posXImage1, resteCaseLargeur1,
                posXImage2, resteCaseLargeur2, posYImage1, resteCaseHauteur1,
                posYImage2, resteCaseHauteur2);
    }

    /**
     * Weighted mean of every pixel in the rectangle. A pixel on the first or last column is scaled
     * by that column's weight, and also by a row weight when it sits on the first or last row.
     * Inner-column pixels on an edge row take only the row weight, and all others count 1. nbCases
     * sums the weights that divide the channel totals; e.g. red 200 at weight 1 and red 100 at
     * weight 0.5 give (200 + 50) / 1.5 ≈ 166.7, rounded to 167.
     */
    private Color calculerCouleur(Color[][] tabPixels, int posXImage1,
            float resteCaseLargeur1, int posXImage2, float resteCaseLargeur2,
            int posYImage1, float resteCaseHauteur1, int posYImage2,
            float resteCaseHauteur2) {
        int valRed = 0, valBlue = 0, valGreen = 0, valAlpha = 0;
        int valRedIntermediaire = 0, valBlueIntermediaire = 0, valGreenIntermediaire = 0, valAlphaIntermediaire = 0;
        float nbCases = 0, nbCasesIntermediaire = 0;

        for (int posX = posXImage1; posX <= posXImage2; posX++) {
            for (int posY = posYImage1; posY <= posYImage2; posY++) {
                nbCasesIntermediaire = 0;
                valRedIntermediaire = tabPixels[posX][posY].getRed();
                valGreenIntermediaire = tabPixels[posX][posY].getGreen();
                valBlueIntermediaire = tabPixels[posX][posY].getBlue();
                valAlphaIntermediaire = tabPixels[posX][posY].getAlpha();
                // When the first and last column are the same pixel, this branch is taken and,
                // through the else-if, only resteCaseLargeur1 applies to that column.
                if (posX == posXImage1) {
                    // Each scaled channel is truncated to int before it is summed.
                    valRedIntermediaire = (int) (valRedIntermediaire * resteCaseLargeur1);
                    valGreenIntermediaire = (int) (valGreenIntermediaire * resteCaseLargeur1);
                    valBlueIntermediaire = (int) (valBlueIntermediaire * resteCaseLargeur1);
                    valAlphaIntermediaire = (int) (valAlphaIntermediaire * resteCaseLargeur1);
                    nbCasesIntermediaire = resteCaseLargeur1;
                    if (posY == posYImage1) {
                        valRedIntermediaire = (int) (valRedIntermediaire * resteCaseHauteur1);
                        valGreenIntermediaire = (int) (valGreenIntermediaire * resteCaseHauteur1);
                        valBlueIntermediaire = (int) (valBlueIntermediaire * resteCaseHauteur1);
                        valAlphaIntermediaire = (int) (valAlphaIntermediaire * resteCaseHauteur1);
                        nbCasesIntermediaire *= resteCaseHauteur1;
                    }
                    if (posY == posYImage2) {
                        valRedIntermediaire = (int) (valRedIntermediaire * resteCaseHauteur2);
                        valGreenIntermediaire = (int) (valGreenIntermediaire * resteCaseHauteur2);
                        valBlueIntermediaire = (int) (valBlueIntermediaire * resteCaseHauteur2);
                        valAlphaIntermediaire = (int) (valAlphaIntermediaire * resteCaseHauteur2);
                        nbCasesIntermediaire *= resteCaseHauteur2;
                    }
                } else if (posX == posXImage2) {
                    valRedIntermediaire = (int) (valRedIntermediaire * resteCaseLargeur2);
                    valGreenIntermediaire = (int) (valGreenIntermediaire * resteCaseLargeur2);
                    valBlueIntermediaire = (int) (valBlueIntermediaire * resteCaseLargeur2);
                    valAlphaIntermediaire = (int) (valAlphaIntermediaire * resteCaseLargeur2);
                    nbCasesIntermediaire = resteCaseLargeur2;
                    if (posY == posYImage1) {
                        valRedIntermediaire = (int) (valRedIntermediaire * resteCaseHauteur1);
                        valGreenIntermediaire = (int) (valGreenIntermediaire * resteCaseHauteur1);
                        valBlueIntermediaire = (int) (valBlueIntermediaire * resteCaseHauteur1);
                        valAlphaIntermediaire = (int) (valAlphaIntermediaire * resteCaseHauteur1);
                        nbCasesIntermediaire *= resteCaseHauteur1;
                    }
                    if (posY == posYImage2) {
                        valRedIntermediaire = (int) (valRedIntermediaire * resteCaseHauteur2);
                        valGreenIntermediaire = (int) (valGreenIntermediaire * resteCaseHauteur2);
                        valBlueIntermediaire = (int) (valBlueIntermediaire * resteCaseHauteur2);
                        valAlphaIntermediaire = (int) (valAlphaIntermediaire * resteCaseHauteur2);
                        nbCasesIntermediaire *= resteCaseHauteur2;
                    }
                } else if (posY == posYImage1) {
                    valRedIntermediaire = (int) (valRedIntermediaire * resteCaseHauteur1);
                    valGreenIntermediaire = (int) (valGreenIntermediaire * resteCaseHauteur1);
                    valBlueIntermediaire = (int) (valBlueIntermediaire * resteCaseHauteur1);
                    valAlphaIntermediaire = (int) (valAlphaIntermediaire * resteCaseHauteur1);
                    nbCasesIntermediaire = resteCaseHauteur1;
                } else if (posY == posYImage2) {
                    valRedIntermediaire = (int) (valRedIntermediaire * resteCaseHauteur2);
                    valGreenIntermediaire = (int) (valGreenIntermediaire * resteCaseHauteur2);
                    valBlueIntermediaire = (int) (valBlueIntermediaire * resteCaseHauteur2);
                    valAlphaIntermediaire = (int) (valAlphaIntermediaire * resteCaseHauteur2);
                    nbCasesIntermediaire = resteCaseHauteur2;
                } else {
                    nbCasesIntermediaire = 1;
                }
                valRed += valRedIntermediaire;
                valGreen += valGreenIntermediaire;
                valBlue += valBlueIntermediaire;
                valAlpha += valAlphaIntermediaire;
                nbCases += nbCasesIntermediaire;
            }
        }
        // Each channel, alpha included, is the float mean rounded to the nearest int.
        return new Color(Math.round(valRed / nbCases), Math.round(valGreen
                / nbCases), Math.round(valBlue / nbCases), Math.round(valAlpha
                / nbCases));
    }

    /**
     * Recherche le type de case dont la nuance de gris est la plus proche de
     * la couleur donnee.
     * 
     * @param listeTypeCase
     * @param couleur
     * @return l'indice du type de case dans la liste, -1 si elle est vide
     */
    private int rechercherTypeCase(List<TypeCase> listeTypeCase, Color couleur) {
        // The first type sets the reference score; a later type replaces it only on a strictly
        // smaller absolute score, so ties keep the earlier index, and an empty list leaves -1.
        int idTypeCaseRetourne = -1;
        int valeurCompare = 0;
        boolean initialise = false;
        int i = 0;
        for (TypeCase tc : listeTypeCase) {
            if (!initialise) {
                initialise = true;
                valeurCompare = compare(tc.getNuanceGris(), couleur);
                idTypeCaseRetourne = i;
            } else {
                int compareActuel = compare(tc.getNuanceGris(), couleur);
                if (Math.abs(valeurCompare) > Math.abs(compareActuel)) {
                    valeurCompare = compareActuel;
                    idTypeCaseRetourne = i;
                }
            }
            i++;
        }
        return idTypeCaseRetourne;
    }

    /**
     * Signed sum of the red, green and blue differences, with alpha ignored; e.g. a gray of 100
     * against a pixel of (120, 120, 120) scores -60, and rechercherTypeCase compares absolute
     * values.
     */
    private int compare(Color c1, Color c2) {
        return (c1.getRed() - c2.getRed()) + (c1.getGreen() - c2.getGreen())
                + (c1.getBlue() - c2.getBlue());
    }

    /**
     * Enregistre les nuances de gris de la carte dans une image.
     * 
     * @param carte
     * @param nomFichier
     *            nom du fichier sans extension
     * @param format
     *            format de l'image, utilise aussi comme extension
     * @return false si l'image n'a pas pu être écrite
     */
    public boolean sauvegarderNuancesDeGris(IChangeableCarte carte,
            String nomFichier, String format) {
        // One pixel per map cell, placed at the cell's (x, y), so the image has the map's largeur
        // by hauteur size and takes each colour from carte.getNuanceGris.
        BufferedImage image = new BufferedImage(carte.getLargeur(),
                carte.getHauteur(), BufferedImage.TYPE_INT_ARGB);

        for (int x = 0; x < carte.getLargeur(); x++) {
            for (int y = 0; y < carte.getHauteur(); y++) {
                Color couleurCaseCourante = carte.getNuanceGris(new Point2D(x,
                        y));
                image.setRGB(x, y, couleurCaseCourante.getRGB());
            }
        }

        try {
            // The format string is used both as the file extension and as the ImageIO format name.
            // A write error is printed and reported to the caller.
            File fic = new File(nomFichier + "." + format);
            // ImageIO.write returns false, without throwing, when no writer matches the format
            // name.
            return ImageIO.write(image, format, fic);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
