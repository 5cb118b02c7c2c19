/*
 * Describes a propulsion type: a name, a rule for how engine power scales (Comportement), a
 * power-to-speed ratio and a per-terrain behaviour map keyed by terrain type id. Both constructors
 * seed that map with Normal for every terrain type in the Configuration singleton's list, so that
 * list must be loaded before a TypeMotricite is built; terrain types added later have no entry
 * until set. Only the full constructor draws an id from the static counter; the no-argument one
 * leaves it at 0. clone rebuilds through the no-argument constructor, then copies fields and map
 * entries over.
 */
package metier;

import controllers.Configuration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import transverse.infos.ITypeMotricite;

public class TypeMotricite implements ITypeMotricite {
    /**
     * Map from terrain type id to behaviour; getComportementsSurTerrain returns this same
     * instance, so edits made through it change this object.
     */
    private Map<Integer, ComportementSurTerrain> comportementsSurTerrain;
    private Comportement comportementAmeliorationMoteur;
    private int idTypeMotricite;
    private String nom;
    private int rapportPuissanceVitesse;
    private List<TypeRobot> typeRobot;
    private static int compteur = 0;
    public TypeMotricite() {
        this.nom = "Nom";
        this.comportementAmeliorationMoteur = ITypeMotricite.Comportement.AFFINE;
        this.rapportPuissanceVitesse = 100;
        this.comportementsSurTerrain = new HashMap<Integer, ComportementSurTerrain>();
        int taille = Configuration.getInstance().getListeTypeCase().size();
        for (int i = 0; i < taille; i++) {
            // The key is the terrain id, not the list position.
            comportementsSurTerrain.put(Configuration.getInstance().getListeTypeCase().get(i).getIdTypeCase(), ComportementSurTerrain.Normal);
        }
    }

    public TypeMotricite(String nom, ITypeMotricite.Comportement comportementAmeliorationMoteur,
                         int rapportPuissanceVitesse) {
        this.nom = nom;
        this.comportementAmeliorationMoteur = comportementAmeliorationMoteur;
        this.rapportPuissanceVitesse = rapportPuissanceVitesse;
        this.comportementsSurTerrain = new HashMap<Integer, ComportementSurTerrain>();
        int taille = Configuration.getInstance().getListeTypeCase().size();
        for (int i = 0; i < taille; i++) {
            comportementsSurTerrain.put(Configuration.getInstance().getListeTypeCase().get(i).getIdTypeCase(), ComportementSurTerrain.Normal);
        }
        this.idTypeMotricite = compteur++;
    }


    public Map<Integer, ComportementSurTerrain> getComportementsSurTerrain() {
        return this.comportementsSurTerrain;
    }

    /**
     * Inserts or overwrites one entry; the key must be a terrain type id, matching how the
     * constructors fill the map.
     */
    public void setComportementSurTerrain(int indexTerrain, ComportementSurTerrain comportement) {
        this.comportementsSurTerrain.put(indexTerrain, comportement);
    }

    /**
     * Merges with putAll: entries in the argument overwrite matching keys, keys absent from it
     * keep their current behaviour, and nothing is ever removed.
     */
    public void setComportementsSurTerrain(Map<Integer, ComportementSurTerrain> comportements) {
        this.comportementsSurTerrain.putAll(comportements);
    }


    /* Accesseurs */
    @Override
    public Comportement getComportementAmeliorationMoteur() {
        return this.comportementAmeliorationMoteur;
    }

    @Override
    public int getIdTypeMotricite() {
        return this.idTypeMotricite;
    }

    @Override
    public String getNom() {
        return this.nom;
    }

    @Override
    public int getRapportPuissanceVitesse() {
        return this.rapportPuissanceVitesse;
    }

    @Override
    public List<TypeRobot> getTypeRobot() {
        return this.typeRobot;
    }

    public void setComportementAmeliorationMoteur(Comportement comportementAmeliorationMoteur) {
        this.comportementAmeliorationMoteur = comportementAmeliorationMoteur;
    }

    public void setIdTypeMotricite(int idTypeMotricite) {
        this.idTypeMotricite = idTypeMotricite;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setRapportPuissanceVitesse(int rapportPuissanceVitesse) {
        this.rapportPuissanceVitesse = rapportPuissanceVitesse;
    }

    public void setTypeRobot(List<TypeRobot> typeRobot) {
        this.typeRobot = typeRobot;
    }

    @Override
    public TypeMotricite clone() {
        // The fresh instance already holds Normal for each currently configured terrain type, so
        // the copy ends up with the union of those keys and the original's, the original's values
        // winning. It gets its own map, but the list of robot types is not carried over.
        final TypeMotricite type = new TypeMotricite();
        type.setNom(this.getNom());
        type.setRapportPuissanceVitesse(this.getRapportPuissanceVitesse());
        type.setComportementAmeliorationMoteur(this.getComportementAmeliorationMoteur());
        type.setComportementsSurTerrain(this.getComportementsSurTerrain());
        type.setComportementsSurTerrain(this.getComportementsSurTerrain());
        type.setIdTypeMotricite(this.getIdTypeMotricite());
        return type;
    }
}
