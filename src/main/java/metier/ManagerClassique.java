package metier;

import java.util.HashMap;
import java.util.Map;

import transverse.infos.IManagerClassique;

/**
 * Assigns each burning cell to the nearest free robot, then hands out all destinations at once
 * after the scan.
 */
public class ManagerClassique extends ManagerAbstract implements IManagerClassique {

	private static final int defaultPathfinding = -1;
	
	@Override
	public void run() {

		Map<Robot, Case> destinations = new HashMap<Robot, Case>();
		
		// Pour chaque case incendiee
		for (Case caseIncendiee : this.getCasesIncendiees()){
			// Si elle est encore en feu
			if (caseIncendiee.estIncendiee()){
				// On cherche le robot le plus proche et libre
				
				Robot robotLePlusPres = null;
				// -1 marks "no free robot measured yet"; a real path length is never negative.
				int pathfindingLePlusPres = defaultPathfinding;
				
				for (Robot robot : this.getRobot()){ // Une boucle pour recuperer les infos sur les robots
					if (!robot.estOccupe()){ // On verifie s'il est libre
						
						int pathfindingRobotActuel = robot.demanderPathfinding(caseIncendiee);
						System.out.println("Pathfinding : " + pathfindingRobotActuel);
						/* 
						 * Si c'est le premier robot libre
						 *    OU
						 * qu'il est plus proche de la case en feu par rapport aux autres deja testes
						 * ET que le robot n'a pas deja une destination plus proche
						 */
						if (pathfindingLePlusPres == defaultPathfinding 
								|| pathfindingLePlusPres > pathfindingRobotActuel){
							
							// On verifie la destination du robot s'il en a une
							Case destinationActuelle = destinations.get(robot); 
							// A robot already picked for an earlier fire in this pass is moved
							// only if this fire is strictly closer than that one.
							if (destinationActuelle != null){
							
								// On sauvegarde le robot si son pathfinding est plus petit que celui actuelle
								if (pathfindingRobotActuel < robot.demanderPathfinding(destinationActuelle)){
									pathfindingLePlusPres = pathfindingRobotActuel;
									robotLePlusPres = robot;
								
								}
							} else {
								pathfindingLePlusPres = pathfindingRobotActuel;
								robotLePlusPres = robot;
							}
						}
					} 
				}
				//S'il y a un robot pour ce feu
				if (robotLePlusPres != null){
					// put replaces the robot's earlier choice, so each robot ends with at most one
					// destination per pass.
					destinations.put(robotLePlusPres, caseIncendiee);
				}
			}
		}
		
		/*
		 * Une fois la boucle precedente termines,
		 * on a pour chaque robot la destination associee,
		 * on les previent donc de leurs destinations.
		 */
		for (Robot robot : destinations.keySet()){
			robot.proposerDeplacement(destinations.get(robot));
		}
	}

	public void stop() {
	}

	public void pause() {
	}

	@Override
	public void informerRobotLibre(Robot robot, int tempsRestant) {

		// The 0 is never compared, because the null destination check picks the first burning
		// cell.
		int meilleurPathFinding = 0;
		Case destination = null;
		
		for (Case caseIncendiee : this.getCasesIncendiees()){
			if (caseIncendiee.estIncendiee()){
				int pathfindingActuel = robot.demanderPathfinding(caseIncendiee);
				// A strict less-than keeps the first cell met on equal distance.
				if (destination == null || pathfindingActuel < meilleurPathFinding){
					meilleurPathFinding = pathfindingActuel;
					destination = caseIncendiee;
				}
			}
		}
		
		if (destination != null){
			System.out.println("DEPLACEMENT SUIVANT MEME TOUR EN " + destination + ", TEMPS RESTANT : " + tempsRestant);
			robot.proposerDeplacement(destination);
			// Reuses the leftover seconds in the same turn, so a robot can chain several fires per
			// turn.
			robot.run(tempsRestant);
		}
	}
}
