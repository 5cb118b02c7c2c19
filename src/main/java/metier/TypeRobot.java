/*
 * Describes a robot model: colour, propulsion type, cannon and engine power, tank capacity, plus
 * associated points, robots and role. calculerVitesse combines the engine power with the
 * propulsion type's ratio and growth rule and divides by a cell's difficulty to give a speed on
 * that cell. Ids come from a static counter in the full constructor only; the no-argument
 * constructor leaves the id at 0 and takes the first propulsion type from the Configuration
 * singleton, so that list must be non-empty when it runs.
 */
package metier;

import controllers.Configuration;

import java.awt.Color;
import java.util.List;

import transverse.infos.ITypeRobot;

import utilitaires.Point3D;

public class TypeRobot implements ITypeRobot {
    private int idTypeRobot;
    private int capaciteReservoir;
    private Color couleur;
    private TypeMotricite motricite;
    private String nom;
    private List<Point3D> point;
    private int puissanceCanon;
    private int puissanceMoteur;
    private List<Robot> robot;
    private Role role;
    private static int compteur = 0;

    public TypeRobot() {
        this.nom = "Nom";
        this.couleur = Color.BLUE;
        this.motricite = Configuration.getInstance().getListeTypeMotricite().get(0);
        this.puissanceCanon = 0;
        this.puissanceMoteur = 0;
        this.capaciteReservoir = 0;
    }

    public TypeRobot(String nom, Color couleur, TypeMotricite motricite
            , int puissanceCanon, int puissanceMoteur, int capaciteReservoir) {
        this.nom = nom;
        this.couleur = couleur;
        this.motricite = motricite;
        this.puissanceCanon = puissanceCanon;
        this.puissanceMoteur = puissanceMoteur;
        this.capaciteReservoir = capaciteReservoir;
        this.idTypeRobot = compteur++;
    }


    /**
     * Returns 1 for every cell, so it does not change the result of calculerVitesse.
     */
    public int getAffinite(Case _case) {
        return 1;
    }

    /**
     * Integer speed on a cell. With ratio 100, engine power 5 and difficulty 4: AFFINE gives
     * 100*5*1/4 = 125, CARRE gives 100*100*5*1/4 = 12500, LN gives log(100)*5/4 ≈ 5.76, truncated
     * to 5. AFFINE and CARRE multiply in int before dividing, so large products wrap, and a
     * difficulty of 0 throws ArithmeticException.
     */
    public int calculerVitesse(Case _case) {
        switch (this.motricite.getComportementAmeliorationMoteur()) {
            case AFFINE:
                return (this.motricite.getRapportPuissanceVitesse()) * this.puissanceMoteur * getAffinite(_case) / _case.getDifficulte();
            case CARRE:
                return (this.motricite.getRapportPuissanceVitesse()) * (this.motricite.getRapportPuissanceVitesse()) * this.puissanceMoteur * getAffinite(_case) / _case.getDifficulte();
            case LN:
                return (int) (Math.log(this.motricite.getRapportPuissanceVitesse()) * this.puissanceMoteur * getAffinite(_case) / _case.getDifficulte());
        }
        // Reached only for a Comportement constant not listed above, which falls back to the
        // AFFINE formula.
        return (this.motricite.getRapportPuissanceVitesse()) * this.puissanceMoteur * getAffinite(_case) / _case.getDifficulte();
    }

    @Override
    public int getCapaciteReservoir() {
        return this.capaciteReservoir;
    }

    @Override
    public Color getCouleur() {
        return this.couleur;
    }

    @Override
    public int getIdTypeRobot() {
        return this.idTypeRobot;
    }

    @Override
    public TypeMotricite getMotricite() {
        return this.motricite;
    }

    @Override
    public String getNom() {
        return this.nom;
    }

    @Override
    public List<Point3D> getPoint() {
        return this.point;
    }

    @Override
    public int getPuissanceCanon() {
        return this.puissanceCanon;
    }

    @Override
    public int getPuissanceMoteur() {
        return this.puissanceMoteur;
    }

    @Override
    public List<Robot> getRobot() {
        return this.robot;
    }

    @Override
    public Role getRole() {
        return this.role;
    }

    public void setCapaciteReservoir(int capaciteReservoir) {
        this.capaciteReservoir = capaciteReservoir;
    }

    public void setCouleur(Color couleur) {
        this.couleur = couleur;
    }

    public void setIdTypeRobot(int idTypeRobot) {
        this.idTypeRobot = idTypeRobot;
    }

    public void setMotricite(TypeMotricite motricite) {
        this.motricite = motricite;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setPoint(List<Point3D> point) {
        this.point = point;
    }

    public void setPuissanceCanon(int puissanceCanon) {
        this.puissanceCanon = puissanceCanon;
    }

    public void setPuissanceMoteur(int puissanceMoteur) {
        this.puissanceMoteur = puissanceMoteur;
    }

    public void setRobot(List<Robot> robot) {
        this.robot = robot;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    @Override
    public TypeRobot clone() {
        // Built through the no-argument constructor, so Configuration must hold at least one
        // propulsion type even though the motricite is overwritten next. The copy shares the same
        // TypeMotricite object and id; points, robots and role are not copied.
        final TypeRobot type = new TypeRobot();
        type.setNom(this.getNom());
        type.setCouleur(this.getCouleur());
        type.setMotricite(this.getMotricite());
        type.setPuissanceCanon(this.getPuissanceCanon());
        type.setPuissanceMoteur(this.getPuissanceMoteur());
        type.setCapaciteReservoir(this.getCapaciteReservoir());
        type.setIdTypeRobot(this.getIdTypeRobot());
        return type;
    }
}
