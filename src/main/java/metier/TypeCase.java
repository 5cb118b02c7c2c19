/*
 * Describes a kind of map cell: a name, texture path, flammability value, supply flag and grey
 * shade, plus the list of cells of that kind. Ids come from a static counter shared by every
 * instance; the no-argument and four-argument constructors take from it, while the int constructor
 * and setIdTypeTerrain set the id directly without advancing it. clone produces a copy that
 * carries the same id but no cell list.
 */
package metier;

import java.awt.Color;
import java.util.List;

import transverse.infos.ITypeCase;

public class TypeCase implements ITypeCase {
    private List<Case> _case;
    private int idTypeCase;
    private int inflammabilite;
    private String nom;
    private boolean ravitaillement;
    private String texture;
    private Color nuanceGris;
    /**
     * Next id to hand out, incremented after each read, so the first counted instance gets 0.
     */
    private static int compteur = 0;
    public TypeCase() {
        this.idTypeCase = compteur++;
    }
    public TypeCase(int id){
        this.idTypeCase = id;
    }
    public TypeCase(String nom, String texture, int inflamabilite, boolean ravitaillement) {
        this.setNom(nom);
        this.setTexture(texture);
        this.setInflammabilite(inflamabilite);
        this.setRavitaillement(ravitaillement);
        this.idTypeCase = compteur++;
        
    }

    @Override
    public List<Case> get_case() {
        return _case;
    }


    @Override
    public int getIdTypeCase() {
        return idTypeCase;
    }

    /******** Propriétés d'un TypeTerrain ********/

    @Override
    public int getInflammabilite() {
        return inflammabilite;
    }

    @Override
    public String getNom() {
        return nom;
    }

    @Override
    public String getTexture() {
        return texture;
    }

    public Color getNuanceGris() {
        return nuanceGris;
    }

    @Override
    public boolean isRavitaillement() {
        return ravitaillement;
    }

    public void set_case(List<Case> _case) {
        this._case = _case;
    }


    public void setIdTypeTerrain(int idTypeTerrain) {
        this.idTypeCase = idTypeTerrain;
    }

    public void setInflammabilite(int inflammabilite) {
        this.inflammabilite = inflammabilite;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setRavitaillement(boolean ravitaillement) {
        this.ravitaillement = ravitaillement;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public void setNuanceGris(Color nuanceGris) {
        this.nuanceGris = nuanceGris;
    }

    @Override
    public TypeCase clone() {
        final TypeCase type = new TypeCase();
        type.setNom(this.getNom());
        type.setInflammabilite(this.getInflammabilite());
        type.setNuanceGris(this.getNuanceGris());
        type.setTexture(this.getTexture());
        type.setRavitaillement(this.isRavitaillement());
        type.setIdTypeTerrain(this.getIdTypeCase());
        return type;
    }
    /**
     * Builds a new array on each call, so callers may change it without affecting later results.
     */
    public static String[] getPossibleImages() {
        return new String[]{"/ressources/terrains/herbe.jpg", "/ressources/terrains/arbre.jpg", "/ressources/terrains/roche.jpg", "/ressources/terrains/eau.jpg"};

    }
}
