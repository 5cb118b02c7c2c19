package metier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import metier.interfaces.ISimulable;

import transverse.infos.IRobot;

import utilitaires.AngleRadian;

/**
 * posx and posy are the robot's place inside its current cell, from 0.0 to 1.0, with 0.5 being the
 * center.
 */
public class Robot implements ISimulable, IRobot {
	private double contenuReservoir;
	private int idRobot;
	private Case destination;
	private ManagerAbstract manager;
	private String nom;
	private Case position;
	private double posx;
	private double posy;
	private TypeRobot typerobot;
	private static int compteur = 0;

	public Robot(String nom, double contenuReservoir, TypeRobot typeRobot,
			ManagerAbstract manager, Case _case) {
		this.nom = nom;
		this.contenuReservoir = contenuReservoir;
		this.typerobot = typeRobot;
		this.manager = manager;
		this.position = _case;
		this.idRobot = compteur++;

		// The cell must be non-null, as the robot registers itself in it straight away.
		_case.addRobot(this);
	}

	/**
	 * Returns a step count, not a distance; 0 means the robot already stands on that cell.
	 */
	public int demanderPathfinding(Case destination) {
		List<Case> parcours = this.calculerPathfinding(destination);

		return parcours.size();
	}

	/**
	 * Walks along X first, then along Y, one cell per step; the start cell is left out and the
	 * destination is the last entry.
	 */
	private List<Case> calculerPathfinding(Case destination) {
		List<Case> parcours = new ArrayList<Case>();
		Case casecourante = getPosition();

		// Tant que le robot n'est pas sur la case de destination
		if (!casecourante.equals(destination)) {

			while (!casecourante.equals(destination)){
				// Example: from (1,1) to (3,2) the path is (2,1), (3,1), (3,2), size 3.
				if (casecourante.getCoordonnees().getX() < destination.getCoordonnees().getX()){
					casecourante = this.getManager().getCarte().getCaseXY(
							casecourante.getCoordonnees().getX() + 1,
						casecourante.getCoordonnees().getY());
					
					parcours.add(casecourante);
					
				} else if (casecourante.getCoordonnees().getX() > destination.getCoordonnees().getX()){
					casecourante = this.getManager().getCarte().getCaseXY(
							casecourante.getCoordonnees().getX() -1,
						casecourante.getCoordonnees().getY());
					
					parcours.add(casecourante);
					
				} else if (casecourante.getCoordonnees().getY() < destination.getCoordonnees().getY()){
					casecourante = this.getManager().getCarte().getCaseXY(
							casecourante.getCoordonnees().getX(),
						casecourante.getCoordonnees().getY() + 1);
					
					parcours.add(casecourante);
				} else {
					casecourante = this.getManager().getCarte().getCaseXY(
							casecourante.getCoordonnees().getX(),
						casecourante.getCoordonnees().getY() - 1);
					
					parcours.add(casecourante);
				}
			}
			
			return parcours;
		}
		
		return parcours;
	}

	@Override
	public double getContenuReservoir() {
		return contenuReservoir;
	}

	@Override
	public int getIdRobot() {
		return idRobot;
	}

	@Override
	public Case getIncendie() {
		return destination;
	}

	@Override
	public ManagerAbstract getManager() {
		return manager;
	}

	@Override
	public String getNom() {
		return nom;
	}

	@Override
	public Case getPosition() {
		return position;
	}

	@Override
	public TypeRobot getTyperobot() {
		return typerobot;
	}

	public void pause() {
	}

	public void proposerDeplacement(Case destination) {
		this.destination = destination;
	}

	@Override
	public void run() {
		this.run(Simulateur.getInstance().getTemps());
	}

	/**
	 * Moves toward the destination for up to tempsRestant seconds, then sprays the fire with any
	 * time that is left.
	 */
	public void run(int tempsRestant) {
		if (this.destination == null) { // S'il n'est pas occupe
			return;
		}
		
		boolean estArrive = false;
		
		System.out.println("Se d\u00e9place");
		
		// On recupere le chemin jusqu'a la destination
		List<Case> cases = this.calculerPathfinding(this.destination);
		
		if (cases.size() == 0){
			System.out.println("Ne doit pas changer de case");
			// Exact equality holds only when the center was assigned directly, which the branches
			// below do.
			if (this.posx == 0.5 && this.posy == 0.5){
				estArrive = true;
			} else {
				// On se déplace pour atteindre le centre
				long distanceCmX = (long) (this.position.getCarte().getDimensionCases() * Math.abs(0.5 - this.posx)); // 0.5 métrique
				long distanceCmY = (long) (this.position.getCarte().getDimensionCases() * Math.abs(0.5 - this.posy)); // 0.5 métrique
				long distanceCm = (long) Math.sqrt(distanceCmX*distanceCmX + distanceCmY*distanceCmY);
				long vitesseKmHeure = this.getTyperobot().calculerVitesse(this.position);
				// km/h to cm/s: 36 km/h gives 36 * 100000 / 3600 = 1000 cm/s.
				double vitesseCmSeconde = vitesseKmHeure * 1.0 * 1000 * 100 / 3600;
				// The result is truncated, so a move lasting less than a second costs 0 seconds.
				long tempsNecessaire = (long) (distanceCm / vitesseCmSeconde);
				
				if (tempsNecessaire > tempsRestant){ // tempsRestant est encore trop grand et il faut gerer qu'il se deplace seulement sur une case, il faudra laisser un reste
					if (this.posx < 0.5){
						// The robot covers the fraction tempsRestant / tempsNecessaire of the way
						// to the centre, in cell units.
						this.posx += Math.abs(0.5 - this.posx) * tempsRestant / tempsNecessaire;
						if (this.posx > 0.5)
							this.posx = 0.5;
					} else {
						this.posx -= Math.abs(0.5 - this.posx) * tempsRestant / tempsNecessaire;
						if (this.posx < 0.5)
							this.posx = 0.5;
					}
					
					if (this.posy < 0.5){
						this.posy += Math.abs(0.5 - this.posy) * tempsRestant / tempsNecessaire;
						if (this.posy > 0.5)
							this.posy = 0.5;
					} else {
						this.posy -= Math.abs(0.5 - this.posy) * tempsRestant / tempsNecessaire;
						if (this.posy < 0.5)
							this.posy = 0.5;
					}

					tempsRestant = 0;
				} else {
					this.posx = 0.5; // Rejoint le centre de la case
					this.posy = 0.5; // Rejoint le centre de la case
		
					// On retire au temps restant le temps necessaire
					tempsRestant -= tempsNecessaire;
					
					estArrive = true;
				}
			}
		} else {
			System.out.println("Doit changer de case");
			double destinationX;
			double destinationY;
			
			//On se déplace vers l'extremité de la case dans la direction nécessaire
			
			//Construction de la demi-droite definie par le vecteur dir + position et pente
			AngleRadian angle;
			
			//Vecteur de direction
			if (this.position.getCoordonnees().getX() < cases.get(0).getCoordonnees().getX()) {
				// Aims at the edge shared with the first cell of the path.
				destinationX = 1.0;
				destinationY = 0.5;				
				angle = new AngleRadian(AngleRadian.Direction.WEAST);
				
			} else if (this.position.getCoordonnees().getX() > cases.get(0).getCoordonnees().getX()) {
				destinationX = 0.0;
				destinationY = 0.5;
				angle = new AngleRadian(AngleRadian.Direction.EAST);

			} else if (this.position.getCoordonnees().getY() < cases.get(0).getCoordonnees().getY()){
				destinationX = 0.5;
				destinationY = 1.0;
				angle = new AngleRadian(AngleRadian.Direction.SOUTH);
				
			} else {
				destinationX = 0.5;
				destinationY = 0.0;
				angle = new AngleRadian(AngleRadian.Direction.NORTH);	
			}
			
			// On se déplace pour rejoindre la destination
			long distanceCmX = (long) (this.position.getCarte().getDimensionCases() * Math.abs(destinationX - this.posx)); // 0.5 métrique
			long distanceCmY = (long) (this.position.getCarte().getDimensionCases() * Math.abs(destinationY - this.posy)); // 0.5 métrique
			long distanceCm = (long) Math.sqrt(distanceCmX*distanceCmX + distanceCmY*distanceCmY);
			long vitesseKmHeure = this.getTyperobot().calculerVitesse(this.position);
			double vitesseCmSeconde = vitesseKmHeure * 1.0 * 1000 * 100 / 3600;
			long tempsNecessaire = (long) (distanceCm / vitesseCmSeconde);
			
			// A partial move covers the fraction tempsRestant / tempsNecessaire of the way to the
			// edge, in cell units.
			if (tempsNecessaire > tempsRestant){ // tempsRestant est encore trop grand et il faut gerer qu'il se deplace seulement sur une case, il faudra laisser un reste
				// On se déplace
				this.posx += (destinationX - this.posx) * tempsRestant / tempsNecessaire;
				this.posy += (destinationY - this.posy) * tempsRestant / tempsNecessaire;
				if (this.posx > 1.0){
					this.posx = 1.0;
				}
				if (this.posx < 0.0){
					this.posx = 0.0;
				}
				if (this.posy > 1.0){
					this.posy = 1.0;
				}
				if (this.posy < 0.0){
					this.posy = 0.0;
				}
				tempsRestant = 0;
			} else {
				//Place le robot au bord de la case suivante, du côté d'où il vient
				this.posx = 1.0 - destinationX;
				this.posy = 1.0 - destinationY;
				// On retire au temps restant le temps necessaire
				tempsRestant -= tempsNecessaire;
				// The robot changes cell only once it has reached the edge.
				setPosition(cases.get(0));
			}
			
			//On continue de se déplacer sur les autres cases s'il en reste
			Iterator<Case> it = cases.iterator();
			Case courante = null;
			Case suivante = null;
			boolean continuer = true;
			// cases.get(0) was handled above; the loop then steps between consecutive path cells
			// while time remains.
			while (it.hasNext() && tempsRestant > 0 && continuer){
				if (courante == null){
					courante = it.next();
				} else {
					courante = suivante;
				}
				
				if (it.hasNext()){
					suivante = it.next();
					// A burning cell that the robot has just entered on the way becomes the new
					// target and ends the walk.
					if (courante.estIncendiee()) {
						this.destination = courante;
						continuer = false;
						System.out.println("Correction de la destination");
					} else {
						// On détermine le vecteur directeur
						angle = null;
						if (courante.getCoordonnees().getX() < suivante.getCoordonnees().getX()){
							angle = new AngleRadian(AngleRadian.Direction.WEAST);
						} else if (courante.getCoordonnees().getX() > suivante.getCoordonnees().getX()){
							angle = new AngleRadian(AngleRadian.Direction.EAST);
						} else if (courante.getCoordonnees().getY() > suivante.getCoordonnees().getY()){
							angle = new AngleRadian(AngleRadian.Direction.NORTH);
						} else {
							angle = new AngleRadian(AngleRadian.Direction.SOUTH);
						}
					
						// On effectue les déplacements necessaires, en Cm metrique
						distanceCmX = angle.isVersGauche() || angle.isVersDroite() ? courante.getCarte().getDimensionCases() : 0; 
						distanceCmY = angle.isVersHaut() || angle.isVersBas() ? courante.getCarte().getDimensionCases() : 0;
						distanceCm = (long) Math.sqrt(distanceCmX * distanceCmX + distanceCmY * distanceCmY);
						vitesseKmHeure = this.getTyperobot().calculerVitesse(courante);
						vitesseCmSeconde = vitesseKmHeure * 1.0 * 1000 * 100 / 3600;
						tempsNecessaire = (long) (distanceCm / vitesseCmSeconde);
						
						if (tempsNecessaire > tempsRestant){ // tempsRestant est encore trop grand et il faut gerer qu'il se deplace seulement sur une case, il faudra laisser un reste
							// On se déplace dans la meme case cette fois
							if (angle.isVersGauche()){
								// The fraction of the crossing done is tempsRestant /
								// tempsNecessaire; for example 3 s of 10 s gives 0.3 from the
								// entry edge.
								this.posx = 1.0 - (double) tempsRestant / tempsNecessaire;
							} else if (angle.isVersDroite()){
								this.posx = (double) tempsRestant / tempsNecessaire;
							} else if (angle.isVersHaut()){
								this.posy = 1.0 - (double) tempsRestant / tempsNecessaire;
							} else {
								this.posy = (double) tempsRestant / tempsNecessaire;
							}
							if (this.posx > 1.0){
								this.posx = 1.0;
							}
							if (this.posx < 0.0){
								this.posx = 0.0;
							}
							if (this.posy > 1.0){
								this.posy = 1.0;
							}
							if (this.posy < 0.0){
								this.posy = 0.0;
							}
							tempsRestant = 0;
						} else {
							//Place le robot au bord de la case suivante, du côté d'où il vient
							this.posx = angle.isVersDroite() ? 0.0 : (angle.isVersGauche() ? 1.0 : this.posx);
							this.posy = angle.isVersBas() ? 0.0 : (angle.isVersHaut() ? 1.0 : this.posy);
							
							// On retire au temps restant le temps necessaire
							tempsRestant -= tempsNecessaire;
							setPosition(suivante);
						}
					}
				} 
			}
			
			// S'il lui reste encore du temps 
			if (tempsRestant > 0){
				// Le robot s'arrete au centre de la case la destination
				// On réduit le temps restant et on le fait se rejoindre le centre de la case
				distanceCmX = (long) (this.destination.getCarte().getDimensionCases() * Math.abs(0.5 - this.posx)); // 0.5 métrique
				distanceCmY = (long) (this.destination.getCarte().getDimensionCases() * Math.abs(0.5 - this.posy)); // 0.5 métrique
				distanceCm = (long) Math.sqrt(distanceCmX*distanceCmX + distanceCmY*distanceCmY);
				vitesseKmHeure = this.getTyperobot().calculerVitesse(this.destination);
				vitesseCmSeconde = vitesseKmHeure * 1.0 * 1000 * 100 / 3600;
				tempsNecessaire = (long) (distanceCm / vitesseCmSeconde);
				if (tempsNecessaire > tempsRestant){ // tempsRestant est encore trop grand et il faut gerer qu'il se deplace seulement sur une case, il faudra laisser un reste
					if (this.posx < 0.5){
						this.posx += Math.abs(0.5 - this.posx) * tempsRestant / tempsNecessaire;
						if (this.posx > 0.5)
							this.posx = 0.5;
					} else {
						this.posx -= Math.abs(0.5 - this.posx) * tempsRestant / tempsNecessaire;
						if (this.posx < 0.5)
							this.posx = 0.5;
					}
					
					if (this.posy < 0.5){
						this.posy += Math.abs(0.5 - this.posy) * tempsRestant / tempsNecessaire;
						if (this.posy > 0.5)
							this.posy = 0.5;
					} else {
						this.posy -= Math.abs(0.5 - this.posy) * tempsRestant / tempsNecessaire;
						if (this.posy < 0.5)
							this.posy = 0.5;
					}
					tempsRestant = 0;
				} else {
					this.posx = 0.5; // Rejoint le centre de la case
					this.posy = 0.5; // Rejoint le centre de la case
		
					// On retire au temps restant le temps necessaire
					tempsRestant -= tempsNecessaire;
					
					estArrive = true;
				}
			}
			
		}
		System.out.println("Temps restant = " + tempsRestant);

		if (estArrive){
			System.out.println("Eteint le feu de la case (" + this.destination.getCoordonnees().getX() + "," + this.destination.getCoordonnees().getY() + ")");
			// Each pass spends one second and sprays with the power of the robot's cannon.
			while (tempsRestant > 0 && this.destination.estIncendiee()){	
				// Une seconde d'arrosage par iteration
				this.destination.getIncendie().arroser(this.typerobot.getPuissanceCanon());
				tempsRestant--;
				// The manager is told each time the intensity is exactly 0, which can happen on
				// several passes.
				if (this.destination.getIncendie().getVivacite() == 0){
					System.out.println("Feu en (" + this.destination.getCoordonnees().getX() + "," + this.destination.getCoordonnees().getY() + ") eteint");
					// On previent le manager que le feu a ete eteint
					this.manager.informerIncendie(this.destination);
				}
			}
			if (!this.destination.estIncendiee()){
				// Clears the destination before asking for the next job, since informerRobotLibre
				// reads estOccupe through the manager.
				this.destination = null; // S'il a mene sa tache, on peut le liberer
				this.manager.informerRobotLibre(this, tempsRestant);
			}
		}
	}

	public void setContenuReservoir(double contenuReservoir) {
		this.contenuReservoir = contenuReservoir;
	}

	public void setIdRobot(int idRobot) {
		this.idRobot = idRobot;
	}

	public void setIncendie(Case incendie) {
		this.destination = incendie;
	}

	public void setManager(ManagerAbstract manager) {
		this.manager = manager;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * The previous position must be non-null; the constructor ensures this.
	 */
	public void setPosition(Case suivante) {
		Case precedante = this.position;
		this.position = suivante;
		precedante.removeRobot(this);
		suivante.addRobot(this);
	}

	public void setTyperobot(TypeRobot typerobot) {
		this.typerobot = typerobot;
	}

	public void stop() {
	}

	@Override
	public boolean estOccupe() {
		if (this.destination != null)
			return true;
		
		return false;
	}
}
