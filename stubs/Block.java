/** Stands in for hMod's Block: a block's type and position, and the face that was clicked. */
public class Block {

	private final int type, x, y, z;
	private int faceClicked;

	public Block(int type, int x, int y, int z) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getType() { return type; }

	public int getX() { return x; }

	public int getY() { return y; }

	public int getZ() { return z; }

	public int getFaceClicked() { return faceClicked; }

	public void setFaceClicked(int face) { faceClicked = face; }

	// The neighbouring block on that face, as the world holds it: 0 -y, 1 +y, 2 -z, 3 +z, 4 -x, 5 +x.
	public Block getFace(int face) {
		int nx = x + (face == 4 ? -1 : face == 5 ? 1 : 0);
		int ny = y + (face == 0 ? -1 : face == 1 ? 1 : 0);
		int nz = z + (face == 2 ? -1 : face == 3 ? 1 : 0);
		return new Block(etc.getServer().getBlockIdAt(nx, ny, nz), nx, ny, nz);
	}
}
