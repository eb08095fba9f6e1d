/*
 * Builds three touchable pieces. Each piece is a grid of 1s and 0s drawn as colored square images
 * inside a scene2d Group on GamePlay's stage. The class can also rebuild a piece with its pattern
 * rotated or with a new color. pick_Random makes fresh groups and picks a pattern number for each
 * slot 1 to 3. genrate_Shape turns that number into the slot's array and a pixel width and height,
 * and create_group reads those fields to size, fill and place the group. The static methods share
 * the same static groups and arrays, and they center a rebuilt group at a fixed slot point, so
 * pick_Random must have run before either is called.
 */
package milavel;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.kg.ludo.star.classic.MyGdxGame;

import java.util.Random;

/**
 * State is kept in static fields so that the static rebuild methods reach the groups and patterns
 * made by an instance's pick_Random. Only shape_width and shape_height belong to an instance.
 */
public class GenerateShape {
	/**
	 * Pixel size of the piece most recently set by genrate_Shape. create_group reads these
	 * straight after, so each switch case must set both before it calls create_group.
	 */
	float shape_width,shape_height;
	/**
	 * Each cell's x and y add one gap per preceding column or row. The widths in genrate_Shape add
	 * one gap per extra column, while the heights add none.
	 */
	static int square_gap;
	/**
	 * The three slot groups, named "shape1" to "shape3". The static methods choose a slot by that
	 * name and replace the field with a new Group, so an older reference still points at the
	 * removed group.
	 */
	static Group shape1;
	static Group shape2;
	static Group shape3;
	static Group shadow;
	/**
	 * Row-major patterns, with row 0 drawn at the top and 1 marking a filled cell.
	 * transpose_of_Matrix replaces a slot's array with the rotated one.
	 */
	static	int[][] shape1Array;
	static	int[][] shape2Array;
	static	int[][] shape3Array;
	/**
	 * Stage y at which the static rebuild methods center a piece. Their x centers are 82.5, 242.5
	 * and 402.5, which are 160 apart.
	 */
	static float newPosition=150;
	/**
	 * Indexes into Load_Bitmap.square. create_group draws each one from 1 to 5, while the rebuild
	 * methods copy GamePlay.color.
	 */
	static int shape1_color,shape2_color,shape3_color;
	/**
	 * Starts a new set by giving all three slots new touchable groups, then one pattern each. The
	 * shadow group is recreated here as well.
	 */
	public void pick_Random(){
		shape1= new Group();
		shape1.setTouchable(Touchable.enabled);
		shape2= new Group();
		shape2.setTouchable(Touchable.enabled);
		shape3= new Group();
		shape3.setTouchable(Touchable.enabled);
		shadow= new Group();
 	for(int i=1;i<4;i++){
		Random rnd = new Random();
		// nextInt(bound) returns 0 to bound-1 and throws if shapeAdding is not positive. The +1
		// below therefore yields patterns 1 to shapeAdding; for example, shapeAdding 5 gives
		// patterns 1 to 5. A number above 28 matches no case in genrate_Shape, so that slot's
		// group is never sized or added to the stage.
		int nextInt =rnd.nextInt(MyGdxGame.shapeAdding);
		// While GamePlay.help_Complete is false, slot 1 always gets pattern 9, the three-by-three
		// corner open at the lower left. Slots 2 and 3 stay random.
		if (i == 1 && !GamePlay.help_Complete) {
				genrate_Shape(9, i);
		} else {
				genrate_Shape(nextInt + 1, i);
		}
	}

}


	// Builds the pattern and size of shape number num for slot shape_num
	private void genrate_Shape(int num,int shape_num){
		// Each case stores its pattern only in the array of slot shape_num. It sets width to
		// columns times square_HW plus one square_gap per extra column, and height to rows times
		// square_HW. Then it calls create_group. Example for case 1 with square_HW 60 and gap 4:
		// width 3·60 + 2·4 = 188, height 60.
		switch(num){
		case 1:
			if(shape_num==1){ shape1Array = new int[][] { {1, 1,1 }};}
			if(shape_num==2){ shape2Array = new int[][] { {1, 1,1 } };}
			if(shape_num==3){ shape3Array = new int[][] { {1, 1,1 } };}
			shape_width =   GamePlay.square_HW*3+square_gap*2;
			shape_height =   GamePlay.square_HW;
			 
			create_group(shape_num);
			break;
			
			
		case 2:
			
			
			// A vertical bar of three, one column wide, so there is no gap term in the width.
			if(shape_num==1){ shape1Array = new int[][] { { 1 },{ 1 },{ 1}};}
			if(shape_num==2){ shape2Array = new int[][] { { 1 },{ 1 },{ 1}};}
			if(shape_num==3){ shape3Array = new int[][] { { 1 },{ 1 },{ 1}};}
			shape_width =   GamePlay.square_HW*1 ;
			shape_height =   GamePlay.square_HW*3  ;
			create_group(shape_num);
			 
			
			 break;
			 
		case 3:
			
			if(shape_num==1){ shape1Array = new int[][] { { 1,1 }};}
			if(shape_num==2){ shape2Array = new int[][] { { 1,1 } };}
			if(shape_num==3){ shape3Array = new int[][] { { 1,1 } };}
			shape_width =   GamePlay.square_HW*2+square_gap;
			shape_height =   GamePlay.square_HW;
			 
			create_group(shape_num);
			
			break;
			
		case 4:
			
			
			if(shape_num==1){ shape1Array = new int[][] { { 1 },{ 1 }};}
			if(shape_num==2){ shape2Array = new int[][] { { 1 },{ 1 }};}
			if(shape_num==3){ shape3Array = new int[][] { { 1 },{ 1 }};}
			shape_width =   GamePlay.square_HW*1  ;
			shape_height =   GamePlay.square_HW*2 ;
			create_group(shape_num);
			 
			
			break;
			
		case 5:
			
			
			// A single cell: both sides equal square_HW.
			if(shape_num==1){ shape1Array = new int[][] { { 1 }};}
			if(shape_num==2){ shape2Array = new int[][] { { 1 }};}
			if(shape_num==3){ shape3Array = new int[][] { { 1 }};}
			shape_width =   GamePlay.square_HW  ;
			shape_height =   GamePlay.square_HW  ;
			create_group(shape_num);
			 
			
			 break;
			 
		case 6:
			
			
			// Two-by-two corner, with the empty cell at lower right.
			if(shape_num==1){ shape1Array = new int[][] { { 1, 1 }, { 1, 0 } };}
			if(shape_num==2){ shape2Array = new int[][] { { 1, 1 }, { 1, 0 }} ;}
			if(shape_num==3){ shape3Array = new int[][] { { 1, 1 }, { 1, 0 }};}
			shape_width =  GamePlay.square_HW*2+square_gap;
			shape_height =   GamePlay.square_HW*2 ;
			create_group(shape_num);
			 
			break;
			
			
		case 7:
			
			
			if(shape_num==1){ shape1Array = new int[][] { { 1, 1 }, { 0, 1 } };}
			if(shape_num==2){ shape2Array = new int[][] { { 1,  1}, { 0, 1 } }	;}
			if(shape_num==3){ shape3Array = new int[][] { { 1, 1 }, { 0, 1 } };}
			shape_width =   GamePlay.square_HW*2 +square_gap;
			shape_height =   GamePlay.square_HW*2 ;
			create_group(shape_num);
			 
			 break;
			 
		case 8:
			
			
			// Three-by-three corner, with the arms along the top and left.
			if(shape_num==1){ shape1Array = new int[][] { 
				   { 1,  1, 1},
				   { 1,  0, 0},
				   { 1, 0,  0}
					 };}
			if(shape_num==2){ shape2Array = new int[][] { 
					   { 1,  1, 1},
					   { 1,  0, 0},
					   { 1, 0,  0}
						 };}
			if(shape_num==3){ shape3Array = new int[][] { 
					   { 1,  1, 1},
					   { 1,  0, 0},
					   { 1, 0,  0}
						 };}
			 shape_width =   GamePlay.square_HW*3 +square_gap*2;
			 shape_height =   GamePlay.square_HW*3 ;
			create_group(shape_num);
			break;
			
			
		case 9:
			
			
			// The mirror of case 8, with the arms along the top and right. This is the pattern
			// forced into slot 1 while help is incomplete.
			if(shape_num==1){ shape1Array = new int[][] { 
				   { 1, 1, 1},
				   { 0, 0, 1},
				   { 0, 0, 1}
					 };}
			if(shape_num==2){ shape2Array = new int[][] { 
				   { 1, 1, 1},
				   { 0, 0, 1},
				   { 0, 0, 1}
					 };}
			if(shape_num==3){ shape3Array = new int[][] { 
				   { 1, 1, 1},
				   { 0, 0, 1},
				   { 0, 0, 1}
					 };}
			 shape_width =   GamePlay.square_HW *3 +square_gap*2;
			 shape_height =   GamePlay.square_HW*3 ;
			 
			create_group(shape_num);
			 break;
		
			 
		case 10:
			
			
			if(shape_num==1){ shape1Array = new int[][] { {1, 1},{ 1, 1}};}
			if(shape_num==2){ shape2Array = new int[][] { {1, 1},{ 1, 1}};}
			if(shape_num==3){ shape3Array = new int[][] { {1, 1},{ 1, 1}};}
			shape_width =   GamePlay.square_HW  *2 +square_gap;
			shape_height =   GamePlay.square_HW  *2 ;
			create_group(shape_num);

			break;
			
			
		// Same pattern and size as case 10, so either number builds the full two-by-two block.
		case 11:
			
			
			if(shape_num==1){ shape1Array = new int[][] { {1, 1},{ 1, 1}};}
			if(shape_num==2){ shape2Array = new int[][] { {1, 1},{ 1, 1}};}
			if(shape_num==3){ shape3Array  = new int[][] { {1, 1},{ 1, 1}};}
			shape_width =   GamePlay.square_HW  * 2 +square_gap;
			shape_height =   GamePlay.square_HW  * 2 ;
			create_group(shape_num);

			break;
			 
		case 12:
			
			
			// Full three-by-three block, nine cells. Width is 3·square_HW + 2·gap.
			if(shape_num==1){ shape1Array = new int[][] { 
				 { 1, 1, 1},
				 { 1, 1, 1},
				 { 1, 1, 1}
				};}
			if(shape_num==2){ shape2Array = new int[][] { 
					 { 1, 1, 1},
					 { 1, 1, 1},
					 { 1, 1, 1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					 { 1, 1, 1},
					 { 1, 1, 1},
					 { 1, 1, 1}
					};}
			 shape_width =   GamePlay.square_HW*3 +square_gap*2;
			 shape_height =   GamePlay.square_HW*3  ;
			 
			create_group(shape_num);
			break;
			
			
		case 13:
			
			// Three rows by two columns, with the middle cell of the right column sticking out to
			// the right.
			if(shape_num==1){ shape1Array = new int[][] { 
				 { 1, 0},
				 { 1, 1},
				 { 1, 0}
				};}
			if(shape_num==2){ shape2Array = new int[][] { 
					 { 1, 0},
					 { 1, 1},
					 { 1, 0}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					 { 1, 0},
					 { 1, 1},
					 { 1, 0}
					};}
			 shape_width =   GamePlay.square_HW *2 +square_gap;
			 shape_height =  GamePlay.square_HW *3 ;
			
			create_group(shape_num);
			break;
			
		case 14:
			
			
			if(shape_num==1){ shape1Array = new int[][] {
				   { 0, 1},
				   { 1,1},
				   { 1, 0}
					};}
			if(shape_num==2){ shape2Array = new int[][] {
				{ 0, 1},
				   { 1,1},
				   { 1, 0}
					};}
			if(shape_num==3){ shape3Array  = new int[][] {
				   { 0, 1},
				   { 1,1},
				   { 1, 0}
					};}
			 shape_width =   GamePlay.square_HW *2  +square_gap;
			 shape_height =    GamePlay.square_HW  *3  ;
			 create_group(shape_num);
			 break;
			 
		case 15:
			
			
			// Plus shape. The corners are 0, so only five images are created.
			if(shape_num==1){ shape1Array = new int[][] { 
					{0, 1,0},
					{ 1, 1, 1},
					{0, 1, 0},
					 };}
			if(shape_num==2){ shape2Array = new int[][] { 
					{0, 1,0},
					{ 1, 1, 1},
					{0, 1, 0},
					 };}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{0, 1,0},
					{ 1, 1, 1},
					{0, 1, 0},
					 };}
			 shape_width =   GamePlay.square_HW   *3  +square_gap*2;
			 shape_height =   GamePlay.square_HW    *3  ;
			 
			create_group(shape_num);
			break;
			 
		case 16:
			
			
			// Two rows: three across on top and one cell below the middle. The height therefore
			// uses two rows.
			if(shape_num==1){ shape1Array = new int[][] { 
					{1, 1,1},
					{ 0,1,0},
					
					 };}
			if(shape_num==2){ shape2Array = new int[][] { 
					{1, 1,1},
					{ 0,1,0},
					 };}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{1, 1,1},
					{ 0,1,0},
					 };}
			 shape_width =   GamePlay.square_HW   *3  +square_gap*2;
			 shape_height =   GamePlay.square_HW    *2  ;
			 
			create_group(shape_num);
			break;
			
		case 17:
			
			
			if(shape_num==1){ shape1Array = new int[][] { 
				 { 0, 1},
				 { 1, 1},
				 {0, 1},
				};}
			if(shape_num==2){ shape2Array = new int[][] { 
					 { 0, 1},
					 { 1, 1},
					 {0, 1},
					};}
			if(shape_num==3){ shape3Array = new int[][] { 
					 { 0, 1},
					 { 1, 1},
					 {0, 1},
					};}
			 shape_width =   GamePlay.square_HW  *2 +square_gap;
			 shape_height =  GamePlay.square_HW  *3 ;
			 create_group(shape_num);
			break;
			
		case 18:
			
			
			if(shape_num==1){ shape1Array = new int[][] { 
				{1, 1,0},
				{0,1,1},
				};}
			if(shape_num==2){ shape2Array = new int[][] { 
					{1, 1,0},
					{0,1,1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{1, 1,0},
					{0,1,1}
					};}
			 
			shape_width =   GamePlay.square_HW   *3  +square_gap*2;
			 shape_height =   GamePlay.square_HW    *2  ;
			
			 create_group(shape_num);
			break;
		
		// Same pattern and size as case 18.
		case 19:
			
			
			if(shape_num==1){ shape1Array = new int[][] { 
				   {1, 1,0},
				   {0,1,1},
					};}
			if(shape_num==2){ shape2Array = new int[][] { 
					   {1, 1,0},
					   {0,1,1}
						};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					   {1, 1,0},
					   {0,1,1}
						};}
			 shape_width =   GamePlay.square_HW   *3  +square_gap*2;
			 shape_height =   GamePlay.square_HW    *2  ;
			
			 create_group(shape_num);
			 break;
			 
		case 20:
			
			
			// The mirror of cases 18 and 19, with the top row shifted right.
			if(shape_num==1){ shape1Array = new int[][] { 
					   {0, 1,1},
					   {1,1,0}
						};}
			if(shape_num==2){ shape2Array = new int[][] { 
						 {0, 1,1},
						   {1,1,0}
							};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					 {0, 1,1},
					   {1,1,0}
						};}
			 shape_width =   GamePlay.square_HW   *3  +square_gap*2;
			 shape_height =   GamePlay.square_HW    *2  ;
			
			create_group(shape_num);
			 break;
			 
		case 21:
			
			
			// Vertical zigzag of three rows and two columns: four cells.
			if(shape_num==1){ shape1Array = new int[][] { 
				      {1, 0},
				   		{1,1},
				   		{0,1}
						};}
			if(shape_num==2){ shape2Array = new int[][] { 
					{1, 0},
				   		{1,1},
				   		{0,1}
						};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{1, 0},
					   		{1,1},
					   		{0,1}
							};}
			 shape_width =   GamePlay.square_HW   *2   +square_gap;
			 shape_height =   GamePlay.square_HW    *3  ;
			
			create_group(shape_num);
			 break;
			
		case 22:
			
			
			// Two rows, with an open cell in the middle of the top row.
			if(shape_num==1){ shape1Array = new int[][] { 
					      {1, 0,1},
					   {1,1,1}
					};}
			if(shape_num==2){ shape2Array = new int[][] { 
					{1, 0,1},
					   {1,1,1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{1, 0,1},
					   {1,1,1}
					};}
			 shape_width =   GamePlay.square_HW   *3    +square_gap*2;
			 shape_height =   GamePlay.square_HW    *2  ;
			create_group(shape_num);
			 break;
			 
		case 23:
			
			
			if(shape_num==1){ shape1Array = new int[][] { 
					      {1, 1,1},
					   {1,0,1}
					};}
			if(shape_num==2){ shape2Array = new int[][] { 
					{1, 1,1},
					   {1,0,1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{1, 1,1},
					   {1,0,1}
					};}
			 
			 shape_width =   GamePlay.square_HW   *3   +square_gap*2;
			 shape_height =   GamePlay.square_HW    *2  ;
			 create_group(shape_num);
			 break;
			 
		case 24:
			
			
			// Three rows opening to the right: the middle row has only its left cell.
			if(shape_num==1){ shape1Array = new int[][] { 
					      {1, 1},
					   {1,0},
					   {1,1}
					};}
			if(shape_num==2){ shape2Array = new int[][] { 
					{1, 1},
					   {1,0},
					   {1,1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{1, 1},
					   {1,0},
					   {1,1}
					};}
			 shape_width =   GamePlay.square_HW   *2   +square_gap;
			 shape_height =   GamePlay.square_HW    *3  ;
			 create_group(shape_num);
			break;
			
		case 25:
			
			
			if(shape_num==1){ shape1Array = new int[][] { 
					      {1, 1},
					   {0,1},
					   {1,1}
					};}
			if(shape_num==2){ shape2Array = new int[][] { 
					{1, 1},
					   {0,1},
					   {1,1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{1, 1},
					   {0,1},
					   {1,1}
					};}
			 
			 shape_width =   GamePlay.square_HW   *2   +square_gap;
			 shape_height =   GamePlay.square_HW    *3  ;
			create_group(shape_num);
			 break;
		
		case 26:
			
			
			// Small two-by-two corner missing the top-left cell. Cases 27 and 28 each drop a
			// different cell.
			if(shape_num==1){ shape1Array = new int[][] { 
					      {0, 1},
					   {1,1}
					};}
			if(shape_num==2){ shape2Array = new int[][] { 
					 {0, 1},
					   {1,1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					 {0, 1},
					   {1,1}
					};}
			 shape_width =   GamePlay.square_HW   *2   +square_gap;
			 shape_height =   GamePlay.square_HW    *2  ;
			 create_group(shape_num);
			 break;
			 
		case 27:
			
			
			if(shape_num==1){ shape1Array = new int[][] { 
					      {1, 0},
					   {1,1}
					};}
			if(shape_num==2){ shape2Array = new int[][] { 
					 {1, 0},
					   {1,1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					 {1, 0},
					   {1,1}
					};}
			 shape_width =   GamePlay.square_HW   *2   +square_gap;
			 shape_height =   GamePlay.square_HW    *2  ;
			 create_group(shape_num);
			 break;
			 
		case 28:
			
			
			if(shape_num==1){ shape1Array = new int[][] { 
					      {1,1},
					   {0,1}
					};}
			if(shape_num==2){ shape2Array = new int[][] { 
					{1,1},
					   {0,1}
					};}
			if(shape_num==3){ shape3Array  = new int[][] { 
					{1,1},
					   {0,1}
					};}
			 shape_width =   GamePlay.square_HW   *2  +square_gap;
			 shape_height =   GamePlay.square_HW    *2  ;
			 create_group(shape_num);
				break;
			}
		
	}
	
	/**
	 * Fills the group for slot shape_num from its array and the size fields just set. The three
	 * branches differ only in stage position, name, array, color field and the GamePlay box they
	 * add.
	 */
	private void create_group(int shape_num){
		if(shape_num==1 ){
			shape1.setSize(shape_width,shape_height);
			shape1.setOrigin(shape1.getWidth()/2,shape1.getHeight()/2);
			shape1.setPosition(510, 10);
			shape1.setName("shape1");
			shape1.setTouchable(Touchable.enabled);
			// nextInt(5)+1 gives a color index from 1 to 5, so index 0 of Load_Bitmap.square is
			// never picked here.
			shape1_color = new Random().nextInt(5)+1;
			
			// Rows and columns are walked from last to first. Each cell's position depends only on
			// its indices, so the loop order only changes the order in which children are added.
			for (int i = shape1Array.length - 1; i >= 0; i--) {
					for (int j = shape1Array[i].length - 1; j >= 0; j--) {
					
							if (shape1Array[i][j] == 1) {
								Sprite s = new Sprite(Load_Bitmap.square[shape1_color]);
								Image img = new Image(s);
								img.setSize(GamePlay.square_HW, GamePlay.square_HW);
								img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
								// The row index is flipped because stage y grows upward. In a
								// three-row pattern, row 0 lands at y = 2·(square_HW + gap) and
								// row 2 at y = 0; column j lands at x = j·(square_HW + gap).
								img.setPosition((j *  GamePlay.square_HW)+(j*square_gap), (shape1Array.length -1 - i) *  GamePlay.square_HW
										+ (shape1Array.length -1 - i)*square_gap);
								shape1.addActor(img);
								// Cells ignore touch, so a hit inside the group's bounds goes to
								// the group, which carries the slot name.
								img.setTouchable(Touchable.disabled);
								
							}
					
				}
			}
			GamePlay.stage.addActor(shape1);
			// The origin is at the center, so scaling by 0.5 halves the drawn size around the
			// center of the unscaled bounds at (510, 10).
			shape1.setScale(0.5f);
			// box1 is added after the shape. When it joins the stage here, it is drawn above the
			// shape.
			GamePlay.stage.addActor(GamePlay.box1);
		}	
		else if(shape_num==2){
			
			shape2.setSize(shape_width,shape_height);
			shape2.setOrigin(shape2.getWidth()/2,shape2.getHeight()/2);
			// Slot 2 sits 150 to the right of slot 1 and 20 higher.
			shape2.setPosition(660, 30);
			shape2.setName("shape2");
			shape2.setTouchable(Touchable.enabled);
			shape2_color = new Random().nextInt(5)+1;
			for (int i = shape2Array.length - 1; i >= 0; i--) {
				for (int j = shape2Array[i].length - 1; j >= 0; j--) {
	
						if (shape2Array[i][j] == 1) {
							Sprite s = new Sprite(Load_Bitmap.square[shape2_color]);
							Image img = new Image(s);
							img.setSize( GamePlay.square_HW,  GamePlay.square_HW);
							img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
							img.setTouchable(Touchable.disabled);
							img.setPosition((j *  GamePlay.square_HW)+(j*square_gap), (shape2Array.length -1 - i) *  GamePlay.square_HW
									+ (shape2Array.length -1 - i)*square_gap);
							shape2.addActor(img);
							
						}
				
		}
		}
			GamePlay.stage.addActor(shape2);
			shape2.setScale(0.5f);
			GamePlay.stage.addActor(GamePlay.box2);
			}
		else if(shape_num==3){
			shape3.setSize(shape_width,shape_height);
			shape3.setOrigin(shape3.getWidth()/2,shape3.getHeight()/2);
			// Slot 3 sits another 150 to the right, at the same height as slot 2.
			shape3.setPosition(810, 30);
			shape3.setName("shape3");
			shape3.setTouchable(Touchable.enabled);
			shape3_color = new Random().nextInt(5)+1;
			for (int i = shape3Array.length - 1; i >= 0; i--) {
				for (int j = shape3Array[i].length - 1; j >= 0; j--) {
	
						if (shape3Array[i][j] == 1) {
							Sprite s = new Sprite(Load_Bitmap.square[shape3_color]);
							Image img = new Image(s);
							img.setSize( GamePlay.square_HW,  GamePlay.square_HW);;
							img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
							img.setTouchable(Touchable.disabled);
							img.setPosition((j *  GamePlay.square_HW)+(j*square_gap), (shape3Array.length -1 - i) *  GamePlay.square_HW
									+ (shape3Array.length -1 - i)*square_gap);
							shape3.addActor(img);
						}
				
		}
		}
		GamePlay.stage.addActor(shape3);
		shape3.setScale(0.5f);
		GamePlay.stage.addActor(GamePlay.box3);
		}
		
		
	}
	
	// Rotates the pattern 90 degrees clockwise and rebuilds the named shape
	public static void transpose_of_Matrix(int[][] m,String bat_name){
		// N is the old row count and M the old column count. b gets M rows of N entries, and since
		// k always equals i, b[j][i] = m[N-1-i][j]: column j of m, read bottom to top, becomes row
		// j. Example: {{1,1},{1,0}} becomes {{1,1},{0,1}}, and {{1,1,1}} becomes three rows of
		// {1}. m needs at least one row, and every row is read as m[0].length long.
		int j;
        int M = m[0].length;
        int N = m.length;
        int[][] b = new int[M][N];
       
      for (j = 0; j < b.length; j++) {
    	  int k=0; 
    	  for (int i = 0; i< b[j].length; i++) {
        	b[j][i] =m[m.length-k-1][j];
        	k++;
        }
    }
 
		// The rotated array goes into the slot named by bat_name, whichever array m came from. A
		// name other than the three slot names changes nothing.
		if(bat_name.equals("shape1")){
			shape1Array=b;
			float ppheight = shape1.getHeight();
			float ppwidth = shape1.getWidth();
			float previous_x= shape1.getX();
			float previous_y= shape1.getY();
							 // The values from getX and getY are replaced here, so the old
							 // position is not kept. The new width is the old height, so x = 82.5
							 // - oldHeight/2 centers the group at x 82.5, and y centers it at
							 // newPosition. Example: a 188×60 group becomes 60×188 at x 82.5 - 30
							 // = 52.5, y 150 - 94 = 56.
							 previous_x=           (82.5f)-shape1.getHeight()/2;
							 previous_y=newPosition-(shape1.getWidth()/2);
			// The old group leaves the stage with all its cell images. A fresh group is then built
			// instead of moving the old cells.
			shape1.remove();

			shape1 = new Group();
			// Width and height swap because the rotated array has as many rows as the old one had
			// columns.
			shape1.setSize(ppheight, ppwidth);
			shape1.setOrigin(shape1.getWidth() / 2, shape1.getHeight() / 2);
			shape1.setPosition(previous_x, previous_y);
			shape1.setName("shape1");
			// The color comes from GamePlay.color rather than a random draw, so it must already be
			// a valid index into Load_Bitmap.square.
			shape1_color = GamePlay.color;
			for (int i = shape1Array.length - 1; i >= 0; i--) {
				for (int j2 = shape1Array[i].length - 1; j2 >= 0; j2--) {

					if (shape1Array[i][j2] == 1) {
						Sprite s = Load_Bitmap.square[shape1_color];

						s.rotate(-90);
						Image img = new Image(s);
						img.setSize( GamePlay.square_HW,  GamePlay.square_HW);
						img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
						img.setTouchable(Touchable.disabled);
						// Cells are placed by the same flipped-row formula as in create_group, now
						// using the rotated array's dimensions.
						img.setPosition((j2 *  GamePlay.square_HW)+(j2*square_gap), (shape1Array.length -1 - i) *  GamePlay.square_HW
								+ (shape1Array.length -1 - i)*square_gap);
						shape1.addActor(img);
						
					}

				}
			}
			GamePlay.stage.addActor(shape1);
			GamePlay.stage.addActor(GamePlay.box1);
			// While help is incomplete, helpImg is added after slot 1's shape and box. When it
			// joins the stage here, it is drawn above them.
			if (!GamePlay.help_Complete) {
				GamePlay.stage.addActor(GamePlay.helpImg);
			}
			// The scale is set after the cells are built, matching the 0.5 used in create_group,
			// so a rebuilt piece draws at the same size.
			shape1.setScale(0.5f);
		}
		if(bat_name.equals("shape2")){
			shape2Array=b;
			float ppheight = shape2.getHeight();
			float ppwidth = shape2.getWidth();
			float previous_x= shape2.getX();
			float previous_y= shape2.getY();
				 // Slot 2's center x is 82.5 + 160 = 242.5. As in slot 1, the old height becomes
				 // the new width.
				 previous_x=           (82.5f+160)-shape2.getHeight()/2;
				 previous_y=newPosition-(shape2.getWidth()/2);
			shape2.remove();

			shape2 = new Group();
			shape2.setSize(ppheight, ppwidth);
			shape2.setOrigin(shape2.getWidth() / 2, shape2.getHeight() / 2);
			shape2.setPosition(previous_x, previous_y);
			shape2.setName("shape2");
			shape2_color = GamePlay.color;
			for (int i = shape2Array.length - 1; i >= 0; i--) {
				for (int j2 = shape2Array[i].length - 1; j2 >= 0; j2--) {

					if (shape2Array[i][j2] == 1) {
						Sprite s = Load_Bitmap.square[shape2_color];

						s.rotate(-90);
						Image img = new Image(s);
						img.setSize( GamePlay.square_HW,  GamePlay.square_HW);
						img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
						// Only slot 2 turns each cell image by +90 about its center. The cell is
						// square, so its bounds stay the same.
						img.rotateBy(90);
						img.setTouchable(Touchable.disabled);
						img.setPosition((j2 *  GamePlay.square_HW)+(j2*square_gap), (shape2Array.length -1 - i) *  GamePlay.square_HW
								+ (shape2Array.length -1 - i)*square_gap);
						shape2.addActor(img);
						
					}

				}
			}
			GamePlay.stage.addActor(shape2);
			GamePlay.stage.addActor(GamePlay.box2);
			shape2.setScale(0.5f);
		}

		
		if(bat_name.equals("shape3")){
			shape3Array=b;
			float ppheight = shape3.getHeight();
			float ppwidth = shape3.getWidth();
			float previous_x= shape3.getX();
			float previous_y= shape3.getY();
				 // Slot 3's center x is 82.5 + 320 = 402.5.
				 previous_x=           (82.5f+320)-shape3.getHeight()/2;
				 previous_y=newPosition-(shape3.getWidth()/2);
			shape3.remove();

			shape3 = new Group();
			shape3.setSize(ppheight, ppwidth);
			shape3.setOrigin(shape3.getWidth() / 2, shape3.getHeight() / 2);
			shape3.setPosition(previous_x, previous_y);
			shape3.setName("shape3");
			shape3_color = GamePlay.color;
			for (int i = shape3Array.length - 1; i >= 0; i--) {
				for (int j2 = shape3Array[i].length - 1; j2 >= 0; j2--) {

					if (shape3Array[i][j2] == 1) {
						Sprite s = Load_Bitmap.square[shape3_color];

						s.rotate(-90);
						Image img = new Image(s);
						img.setSize( GamePlay.square_HW,  GamePlay.square_HW);
						img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
						// Slot 3 turns each cell image by -90, the opposite of slot 2.
						img.rotateBy(-90);
						img.setTouchable(Touchable.disabled);
						img.setPosition((j2 *  GamePlay.square_HW)+(j2*square_gap), (shape3Array.length -1 - i) *  GamePlay.square_HW
								+ (shape3Array.length -1 - i)*square_gap);
						shape3.addActor(img);
						
					}

				}
			}
			GamePlay.stage.addActor(shape3);
			GamePlay.stage.addActor(GamePlay.box3);
			shape3.setScale(0.5f);
		}
		
	}

	/**
	 * Rebuilds a slot's group from its current array without rotating it. The size keeps width by
	 * height, the group is re-centered at the same slot points transpose_of_Matrix uses, and the
	 * color is taken from GamePlay.color. Like transpose_of_Matrix, it needs pick_Random to have
	 * set the group and array for that slot.
	 */
	public static void creating_Nshape(String bat_name){
		if(bat_name.equals("shape1")){

			float ppheight = shape1.getHeight();
			float ppwidth = shape1.getWidth();
			float previous_x= shape1.getX();
			float previous_y= shape1.getY();

			// The size is not swapped, so x subtracts half the width. Example: a 188×60 group in
			// slot 1 goes to x 82.5 - 94 = -11.5, y 150 - 30 = 120.
			previous_x=           (82.5f)-shape1.getWidth()/2;
			previous_y=newPosition-(shape1.getHeight()/2);
			shape1.remove();

			shape1 = new Group();
			shape1.setSize(ppwidth, ppheight);
			shape1.setOrigin(shape1.getWidth() / 2, shape1.getHeight() / 2);
			shape1.setPosition(previous_x, previous_y);
			shape1.setName("shape1");
			shape1_color = GamePlay.color;
			// Cells are rebuilt from shape1Array as it stands, including any rotation already
			// stored by transpose_of_Matrix.
			for (int i = shape1Array.length - 1; i >= 0; i--) {
				for (int j2 = shape1Array[i].length - 1; j2 >= 0; j2--) {

					if (shape1Array[i][j2] == 1) {
						Sprite s = Load_Bitmap.square[shape1_color];

						s.rotate(-90);
						Image img = new Image(s);
						img.setSize( GamePlay.square_HW,  GamePlay.square_HW);
						img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
						img.setPosition((j2 *  GamePlay.square_HW)+(j2*square_gap), (shape1Array.length -1 - i) *  GamePlay.square_HW
								+ (shape1Array.length -1 - i)*square_gap);
						shape1.addActor(img);
						img.setTouchable(Touchable.disabled);

					}

				}
			}
			// Shape first and box1 after, as in create_group. Unlike transpose_of_Matrix, helpImg
			// is not added here.
			GamePlay.stage.addActor(shape1);
			GamePlay.stage.addActor(GamePlay.box1);
			shape1.setScale(0.5f);
		}
		if(bat_name.equals("shape2")){
			float ppwidth = shape2.getWidth();
			float ppheight = shape2.getHeight();
			float previous_x= shape2.getX();
			float previous_y= shape2.getY();
			// Slot 2 is centered at x 242.5 using its unswapped width.
			previous_x=           (82.5f+160)-shape2.getWidth()/2;
			previous_y=newPosition-(shape2.getHeight()/2);
			shape2.remove();

			shape2 = new Group();
			shape2.setSize(ppwidth, ppheight);
			shape2.setOrigin(shape2.getWidth() / 2, shape2.getHeight() / 2);
			shape2.setPosition(previous_x, previous_y);
			shape2.setName("shape2");
			shape2_color = GamePlay.color;
			for (int i = shape2Array.length - 1; i >= 0; i--) {
				for (int j = shape2Array[i].length - 1; j >= 0; j--) {

					if (shape2Array[i][j] == 1) {
						Sprite s = Load_Bitmap.square[shape2_color];

						s.rotate(-90);
						Image img = new Image(s);
						img.setSize( GamePlay.square_HW,  GamePlay.square_HW);
						img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
						// Slot 2's cells get the same +90 image turn used in transpose_of_Matrix.
						img.rotateBy(90);
						img.setPosition((j *  GamePlay.square_HW)+(j*square_gap), (shape2Array.length -1 - i) *  GamePlay.square_HW
								+ (shape2Array.length -1 - i)*square_gap);
						shape2.addActor(img);
						img.setTouchable(Touchable.disabled);

					}

				}
			}
			GamePlay.stage.addActor(shape2);
			GamePlay.stage.addActor(GamePlay.box2);
			shape2.setScale(0.5f);
		}


		if(bat_name.equals("shape3")){
			float ppwidth = shape3.getWidth();
			float ppheight = shape3.getHeight();
			float previous_x= shape3.getX();
			float previous_y= shape3.getY();
			// Slot 3 is centered at x 402.5 using its unswapped width.
			previous_x=           (82.5f+320)-shape3.getWidth()/2;
			previous_y=newPosition-(shape3.getHeight()/2);
			shape3.remove();

			shape3 = new Group();
			shape3.setSize(ppwidth, ppheight);
			shape3.setOrigin(shape3.getWidth() / 2, shape3.getHeight() / 2);
			shape3.setPosition(previous_x, previous_y);
			shape3.setName("shape3");
			shape3_color = GamePlay.color;
			for (int i = shape3Array.length - 1; i >= 0; i--) {
				for (int j = shape3Array[i].length - 1; j >= 0; j--) {

					if (shape3Array[i][j] == 1) {
						Sprite s = Load_Bitmap.square[shape3_color];

						s.rotate(-90);
						Image img = new Image(s);
						img.setSize( GamePlay.square_HW,  GamePlay.square_HW);
						img.setOrigin( GamePlay.square_HW / 2,  GamePlay.square_HW / 2);
						// Slot 3's cells get the same -90 image turn used in transpose_of_Matrix.
						img.rotateBy(-90);
						img.setPosition((j *  GamePlay.square_HW)+(j*square_gap), (shape3Array.length -1 - i) *  GamePlay.square_HW
								+ (shape3Array.length -1 - i)*square_gap);
						shape3.addActor(img);
						img.setTouchable(Touchable.disabled);

					}

				}
			}
			// Slot 3's shape is added before box3 and scaled to 0.5, as in the other rebuild
			// paths.
			GamePlay.stage.addActor(shape3);
			GamePlay.stage.addActor(GamePlay.box3);
			shape3.setScale(0.5f);
		}

	}

}
