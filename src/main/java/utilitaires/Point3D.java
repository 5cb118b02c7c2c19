package utilitaires;

/**
 * Point de la forme d'un type de robot; only named as a type so far.
 */
public class Point3D {
}
