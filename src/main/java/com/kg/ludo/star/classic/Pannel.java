/*
 * Builds and wires the pause-screen quit dialog and the menu-screen exit dialog as scene2d images
 * added to static groups owned by PlayScreen and MenuScreen. Each dialog locks the touch state of
 * the screen behind it while it is shown. Its buttons either leave (switch to MenuScreen, or exit
 * the app) or clear the dialog group and restore touch. Both builders add images only when the
 * target group is empty, so a second call while a dialog is up adds nothing.
 */
package com.kg.ludo.star.classic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Pannel {

	
	
	/**
	 * Disables touch on the board group and clears isPauseGame before building; both happen on
	 * every call, even when the dialog already exists. Either button sets isPauseGame back to true
	 * and re-enables the board group.
	 */
	public static void QuitPannel() {
		PlayScreen.isPauseGame = false;
		PlayScreen.group.setTouchable(Touchable.disabled);
		int sizeGroupQuit = PlayScreen.groupQuit.getChildren().size;
		// Only an empty groupQuit is filled. The No handler clears the group, so the next call
		// rebuilds the images and attaches fresh listeners.
		if (sizeGroupQuit == 0) {
			 // Added first so it draws beneath the panel and buttons, since scene2d draws children
			 // in the order they were added.
			 MyActor.getImage( "image/blackrect.png", -100, -100, 680, 1000, 1.0f,1.00f, true, Touchable.disabled,PlayScreen.groupQuit);
			  MyActor.getImage( "quit/quitpanel.png",24f,300f,433,260,1.0f,1.00f,true,Touchable.disabled,PlayScreen.groupQuit);
			  PlayScreen.imgQuitYes = MyActor.getImage( "quit/yes.png",100f,315f,95,105,1.0f,1.00f,true,Touchable.enabled,PlayScreen.groupQuit);
			  PlayScreen.imgQuitNo = MyActor.getImage( "quit/no.png",300f,315f,95,105,1.0f,1.00f,true,Touchable.enabled,PlayScreen.groupQuit);
			  PlayScreen.groupQuit.addAction(Actions.sequence(Actions.scaleTo(1f,1f,0.1f), Actions.run(new Runnable() {  
					public void run() {
						
					}
				})));
			  
			  
			  // Yes switches to a new MenuScreen and clears isPlay1stTime. It also resets the
			  // PlayScreen statics, since they outlive the screen that set them.
			  PlayScreen.imgQuitYes.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
						PlayScreen.group.setTouchable(Touchable.enabled);
						PlayScreen.isPauseGame = true;
						PlayScreen.isPlay1stTime = false;
						
						if(MyGdxGame.adsObj != null){
							MyGdxGame.adsObj.showIntersitial();
						}

						// Returning false from touchDown leaves the event unhandled, so this
						// listener gets no touchUp or drag for that touch.
						return false;
					}
				});

				// Clearing groupQuit removes the images and their listeners together. That both
				// hides the dialog and lets QuitPannel build it again.
				PlayScreen.imgQuitNo.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						
						PlayScreen.groupQuit.clear();
						PlayScreen.group.setTouchable(Touchable.enabled);
						PlayScreen.isPauseGame = true;
						
						if(MyGdxGame.adsObj != null){
							MyGdxGame.adsObj.showIntersitial();
						}

						return false;
					}
				});
			  
			
		}
		
		
	}
	
	
	public static void finalQuitGame() {
		
		// Picked once per call, from 0 to 2, and captured by both the image choice below and the
		// imgSolo click handler. That keeps the link opened on click matching the image shown.
		final int choice = MenuScreen.rnd.nextInt(3);
		MenuScreen.group.setTouchable(Touchable.disabled);
		MenuScreen.groupPannel.setTouchable(Touchable.disabled);
		
		// The menu groups lose touch at once. The images are only built when the 0.1 second
		// scaleTo ends and the run action fires.
		MenuScreen.gameQuit.addAction(Actions.sequence(Actions.scaleTo(1f,1f,0.1f), Actions.run(new Runnable() {  
			public void run() {
				int sizeGroupQuit = MenuScreen.gameQuit.getChildren().size;
				// A non-empty gameQuit means the dialog is already built, so nothing is added. The
				// menu groups then stay untouchable until No is pressed.
				if (sizeGroupQuit == 0) {
					  MyActor.getImage( "exitpanel/backrect.png", 0f, 0f, 480,800, 1.0f,1.00f, true, Touchable.disabled,MenuScreen.gameQuit);
					  // Choice 0, 1 and anything else pick one of three large images. The handler
					  // on imgSolo branches on the same value.
					  if(choice == 0){
						  MenuScreen.imgSolo = MyActor.getImage( "exitpanel/imgsolo.jpg", 46f, 95f, 389,642, 1.0f,1.00f, true, Touchable.enabled,MenuScreen.gameQuit);
					  }else if(choice == 1){
						  MenuScreen.imgSolo = MyActor.getImage( "exitpanel/imgcall.jpg", 46f, 95f, 389,642, 1.0f,1.00f, true, Touchable.enabled,MenuScreen.gameQuit);
					  }else{
						  MenuScreen.imgSolo = MyActor.getImage( "exitpanel/imgburger.jpg", 46f, 95f, 389,642, 1.0f,1.00f, true, Touchable.enabled,MenuScreen.gameQuit);
					  }
					  
					  
					  MenuScreen.imgYes = MyActor.getImage( "exitpanel/yes.png",46f,20f,95,52,1.0f,1.00f,true,Touchable.enabled,MenuScreen.gameQuit);
					  MenuScreen.imgMore = MyActor.getImage( "exitpanel/more.png",194f,20f,95,52,1.0f,1.00f,true,Touchable.enabled,MenuScreen.gameQuit);
					  MenuScreen.imgNo = MyActor.getImage( "exitpanel/no.png",339f,20f,95,52,1.0f,1.00f,true,Touchable.enabled,MenuScreen.gameQuit);
					  
					  
					  
					  // Opens the link returned by adsObj.getDefultURL(), and does nothing when
					  // adsObj is null.
					  if(MenuScreen.imgMore != null){
						  MenuScreen.imgMore.addListener(new InputListener() {
		  					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		  						
		  						if(MyGdxGame.adsObj != null){
		  							Gdx.net.openURI(MyGdxGame.adsObj.getDefultURL());
		  							
		  						}
		  						return false;
		  					}
		  				});
					  }
					  
					  
					  if(MenuScreen.imgSolo != null){
						  MenuScreen.imgSolo.addListener(new InputListener() {
			  					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			  						
			  						// Each branch opens its own fixed link, and only when adsObj
			  						// is non-null.
			  						if(choice == 0){
			  							
			  							if(MyGdxGame.adsObj != null){
				  							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.gameone");
				  						}
			  							
			  						}else if(choice == 1){
			  							if(MyGdxGame.adsObj != null){
				  							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.gametwo");
				  						}
			  							
			  						}else{
			  							if(MyGdxGame.adsObj != null){
				  							Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.gamethree");
				  						}
			  							
			  						}
			  						return false;
			  					}
			  				});
					  }
					  
					 
					 
					  if(MenuScreen.imgYes != null){
					  MenuScreen.imgYes.addListener(new InputListener() {
		  					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		  						
		  						// Yes ends the application directly, without clearing the dialog
		  						// or restoring touch.
		  						Gdx.app.exit();
		  						return false;
		  					}
		  				});
					  }
		  				
						if(MenuScreen.imgNo != null){
							MenuScreen.imgNo.addListener(new InputListener() {

								public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
									// No undoes what finalQuitGame set up: it empties gameQuit and
									// re-enables both menu groups, so a later call builds the
									// dialog again.
									MenuScreen.gameQuit.clear();
									MenuScreen.group.setTouchable(Touchable.enabled);
									MenuScreen.groupPannel.setTouchable(Touchable.enabled);
									return false;
								}
							});
						}
					  
					}
				}})));
	
	}
	
	
}
