/*
 * Spreads pawns that share one board square so each stays visible. The pawns sit in
 * PlayScreen.alOverLaped; positionShift picks a shrink factor from how many there are. It then
 * uses the owner's mainId and the pawn's path value to pick one of four helpers. Each helper
 * places the pawn at index in that list: it scales it and steps it along one axis from the square
 * at alPath[path - 1]. The list must already hold the overlapping pawns, and index must lie within
 * it.
 */
package com.kg.ludo.star.classic;

public class PawnShitfPosition {

	public static void positionShift(MyImage img1,final int index) {

		// Fewer pawns get a larger scale. For example, 2 pawns give 1/2 + 0.25 = 0.75, and 3 pawns
		// give about 0.333 + 0.25 = 0.583.
		float scaleQut= 1f/PlayScreen.alOverLaped.size();
		float scalePer= scaleQut+0.25f;
		
		// A lone pawn keeps its full size, so the spread helpers leave it where it is at scale 1.
		if(PlayScreen.alOverLaped.size() <= 1){
			scalePer = 1f;
		}
		
		// Spread overlapping pawns in a direction chosen by pawn owner and path segment
		if (img1.parent.mainId == 1) {
			// Across mainId 1 to 4, each path range turns its direction a quarter turn per id,
			// following left, up, right, down. For example, path 1 to 5 goes left for 1, up for 2,
			// right for 3 and down for 4. A mainId outside 1 to 4, or a path value in none of the
			// ranges, matches no branch, and the pawn is not moved.
			if (img1.path <= 5 || (img1.path > 18 && img1.path <= 24)) {
				leftXPos(index,scalePer);
			}

			else if (img1.path > 5 && img1.path <= 11 || (img1.path >= 38 && img1.path <= 44)) {
				yPosDown(index,scalePer);
			}

			else if (img1.path > 12 && img1.path <= 18 || (img1.path >= 32 && img1.path <= 37)) {
				yPosUp(index,scalePer);
			}

			else if (img1.path > 25 && img1.path <= 31 || (img1.path > 44 && img1.path <= 49)) {
				rightXPos(index,scalePer);
			}

			else if (img1.path > 50 && img1.path < 57) {
				leftXPos(index,scalePer);
			}

		}

		else if (img1.parent.mainId == 2) {
			if (img1.path <= 5 || (img1.path > 18 && img1.path <= 24)) {
				yPosUp(index,scalePer);
			}

			else if (img1.path > 5 && img1.path <= 11 || (img1.path >= 38 && img1.path <= 44)) {
				leftXPos(index,scalePer);
			}

			else if (img1.path > 12 && img1.path <= 18 || (img1.path >= 32 && img1.path <= 37)) {
				rightXPos(index,scalePer);
			}

			else if (img1.path > 25 && img1.path <= 31 || (img1.path > 44 && img1.path <= 49)) {
				yPosDown(index,scalePer);
			}

			else if (img1.path > 50 && img1.path < 57) {
				yPosUp(index,scalePer);
			}

		}
		else if (img1.parent.mainId == 3) {
			if (img1.path <= 5 || (img1.path > 18 && img1.path <= 24)) {
				rightXPos(index,scalePer);
			}

			else if (img1.path > 5 && img1.path <= 11 || (img1.path >= 38 && img1.path <= 44)) {
				yPosUp(index,scalePer);
			}

			else if (img1.path > 12 && img1.path <= 18 || (img1.path >= 32 && img1.path <= 37)) {
				yPosDown(index,scalePer);
			}

			else if (img1.path > 25 && img1.path <= 31 || (img1.path > 44 && img1.path <= 49)) {
				leftXPos(index,scalePer);
			}

			else if (img1.path > 50 && img1.path < 57) {
				rightXPos(index,scalePer);
			}

		}

		else if (img1.parent.mainId == 4) {
			if (img1.path <= 5 || (img1.path > 18 && img1.path <= 24)) {
				yPosDown(index,scalePer);
			}

			else if (img1.path > 5 && img1.path <= 11 || (img1.path >= 38 && img1.path <= 44)) {
				rightXPos(index,scalePer);
			}

			else if (img1.path > 12 && img1.path <= 18 || (img1.path >= 32 && img1.path <= 37)) {
				leftXPos(index,scalePer);
			}

			else if (img1.path > 25 && img1.path <= 31 || (img1.path > 44 && img1.path <= 49)) {
				yPosUp(index,scalePer);
			}

			else if (img1.path > 50 && img1.path < 57) {
				yPosDown(index,scalePer);
			}

		}
		
		

		
	}

	/**
	 * Steps pawns leftward from the square's x, keeping its y. Each index moves a further
	 * pawnsWidth * scalePer * 0.6.
	 */
	private static void leftXPos(final int index,float scalePer) {
		
		// With one pawn, index is 0, so the pawn lands exactly on the square at scale 1.
		if (PlayScreen.alOverLaped.size() <2){
			float mainPathLastIdX=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).x-(index*(PlayScreen.pawnsWidth*scalePer*0.6f));
			float mainPathLastIdY=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).y;
			PlayScreen.alOverLaped.get(index).setScale(scalePer);
			PlayScreen.alOverLaped.get(index).setPosition(mainPathLastIdX, mainPathLastIdY);
		} else{
			// With two or more pawns, the whole row shifts right by pawnsWidth / 8 so it sits more
			// evenly around the square. For example, with 2 pawns and scalePer 0.75, the step is
			// 0.45 * pawnsWidth. Index 0 then sits at x + 0.125 * pawnsWidth and index 1 at x -
			// 0.325 * pawnsWidth.
			float mainPathLastIdX=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).x-(index*(
							PlayScreen.pawnsWidth*scalePer*0.6f))+(PlayScreen.pawnsWidth/8f);
			float mainPathLastIdY=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).y;
			PlayScreen.alOverLaped.get(index).setScale(scalePer);
			PlayScreen.alOverLaped.get(index).setPosition(mainPathLastIdX, mainPathLastIdY);
            
		}
		
	}

	/**
	 * Same scheme as leftXPos, but along y: each index moves down by the step. With two or more
	 * pawns, the row is lifted by pawnsWidth / 8.
	 */
	private static void yPosDown(final int index,float scalePer) {
		if (PlayScreen.alOverLaped.size() <2){
			float mainPathLastIdX=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).x;
			float mainPathLastIdY=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).y-(index*(PlayScreen.pawnsWidth*scalePer*0.6f));
			PlayScreen.alOverLaped.get(index).setScale(scalePer);
			PlayScreen.alOverLaped.get(index).setPosition(mainPathLastIdX, mainPathLastIdY);
		} else{
			float mainPathLastIdX=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).x;
			float mainPathLastIdY=PlayScreen.alOverLaped.get(index)
					.alPath.get(PlayScreen.alOverLaped.get(index).path-1).y-
			(index*(PlayScreen.pawnsWidth*scalePer*0.6f))+(PlayScreen.pawnsWidth/8f);
			PlayScreen.alOverLaped.get(index).setScale(scalePer);
			PlayScreen.alOverLaped.get(index).setPosition(mainPathLastIdX, mainPathLastIdY);
            
		}
		
	}

	/**
	 * Mirror of leftXPos: each index moves right by the step. With two or more pawns, the row is
	 * pulled back left by pawnsWidth / 8.
	 */
	private static void rightXPos(final int index,float scalePer) {
		if (PlayScreen.alOverLaped.size() <2){
			float mainPathLastIdX=PlayScreen.alOverLaped.get(index)
					.alPath.get(PlayScreen.alOverLaped.get(index).path-1).x
					+(index*(PlayScreen.pawnsWidth*scalePer*0.6f));
			float mainPathLastIdY=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).y;
			PlayScreen.alOverLaped.get(index).setScale(scalePer);
			PlayScreen.alOverLaped.get(index).setPosition(mainPathLastIdX, mainPathLastIdY);
		} else{
			float mainPathLastIdX=PlayScreen.alOverLaped.get(index)
					.alPath.get(PlayScreen.alOverLaped.get(index).path-1).x
					+(index*(PlayScreen.pawnsWidth*scalePer*0.6f))-(PlayScreen.pawnsWidth/8f);
			float mainPathLastIdY=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).y;
			PlayScreen.alOverLaped.get(index).setScale(scalePer);
			PlayScreen.alOverLaped.get(index).setPosition(mainPathLastIdX, mainPathLastIdY);
            
		}
		
	}

	/**
	 * Mirror of yPosDown: each index moves up by the step. With two or more pawns, the row is
	 * lowered by pawnsWidth / 8.
	 */
	private static void yPosUp(final int index,float scalePer) {
		if (PlayScreen.alOverLaped.size() <2){
			float mainPathLastIdX=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).x;
			float mainPathLastIdY=PlayScreen.alOverLaped.get(index)
					.alPath.get(PlayScreen.alOverLaped.get(index).path-1).y
					+(index*(PlayScreen.pawnsWidth*scalePer*0.6f));
			PlayScreen.alOverLaped.get(index).setScale(scalePer);
			PlayScreen.alOverLaped.get(index).setPosition(mainPathLastIdX, mainPathLastIdY);
		} else{
			float mainPathLastIdX=PlayScreen.alOverLaped.get(index).
					alPath.get(PlayScreen.alOverLaped.get(index).path-1).x;
			float mainPathLastIdY=PlayScreen.alOverLaped.get(index).alPath
					.get(PlayScreen.alOverLaped.get(index).path-1).y+(index*(PlayScreen.pawnsWidth*scalePer*0.6f))
					-(PlayScreen.pawnsWidth/8f);
			PlayScreen.alOverLaped.get(index).setScale(scalePer);
			PlayScreen.alOverLaped.get(index).setPosition(mainPathLastIdX, mainPathLastIdY);
            
		}
		
	}

	
}
