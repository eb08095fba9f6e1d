/*
 * Detects pawns that share a board square and passes each overlap slot to
 * PawnShitfPosition.positionShift. Every method first clears the shared static list
 * PlayScreen.alOverLaped. It then gathers the moving pawn obj plus each pawn found on its square,
 * and calls positionShift(obj, i) once per index of that list, so the list left behind describes
 * the latest call. Same-colour checks compare raw path numbers, while cross-colour checks either
 * map both paths through each set's alComp list or compare paths shifted by a caller-supplied
 * offset. The methods differ in the path range they accept (1 to 56 or 1 to 51) and in whether obj
 * stays in the list.
 */
package com.kg.ludo.star.classic;

public class MultiPawns {
    /**
     * Collects overlaps with obj's own siblings and with pawns of every other colour in play, then
     * shifts obj once per collected entry.
     */
    public static void chakingMultipleOnSamePosFriendEnemy(MyImage obj) {

        Pawns parent = obj.parent;
        Pawns pawns = null;




        PlayScreen.alOverLaped.clear();
        MyImage img1;
        // i from 0 to 3 selects child1 to child4; obj itself is skipped by the identity check
        // below.
        for (int i = 0; i < 4; i++) {
            if(i==0){
                img1= parent.child1;
            }else  if(i==1){
                img1= parent.child2;
            } else  if(i==2){
                img1= parent.child3;
            }
            else  if(i==3){
                img1= parent.child4;
            }else {
                img1=null;
            }
            if (obj != img1) {
                // Only paths 1 to 56 count; path 0 and paths of 57 or higher never join the list.
                if (obj.path > 0 && obj.path < 57) {

                    if (img1.path > 0 && img1.path < 57) {
                        if (obj.path == img1.path) {
                            // The contains checks keep obj in the list once even when several
                            // siblings share its square. Example: obj with two siblings on path 10
                            // gives [obj, s1, s2], size 3.
                            if (!PlayScreen.alOverLaped.contains(obj)) {
                                PlayScreen.alOverLaped.add(obj);
                            }
                            if (!PlayScreen.alOverLaped.contains(img1)) {
                                PlayScreen.alOverLaped.add(img1);
                            }
                        }
                    }

                }
            }
        }


        // Two colour sets when gameMode is 2 or less (yellow and red); otherwise gameMode sets
        // taken in the order yellow, green, red, blue, so a gameMode of 3 visits only the first
        // three.
        for (int j = 0; j < (PlayScreen.gameMode<=2?2:PlayScreen.gameMode); j++) {

            if(PlayScreen.gameMode<=2){
                if(j==0){
                    pawns = PlayScreen.yellowPawns;
                }
                else if(j==1){
                    pawns = PlayScreen.redPawns;
                }
            }else{
                if(j==0){
                    pawns = PlayScreen.yellowPawns;
                }
                else if(j==1){
                    pawns = PlayScreen.greenPawns;
                }
                else if(j==2){
                    pawns = PlayScreen.redPawns;
                }

                else if(j==3){
                    pawns = PlayScreen.bluePawns;
                }
            }
            // obj's own colour was handled by the first loop, so it is skipped here.
            if(parent!=pawns){
                for (int i1 = 0; i1 < 4; i1++) {

                    if(i1==0){
                        img1= pawns.child1;
                    }else  if(i1==1){
                        img1= pawns.child2;
                    } else  if(i1==2){
                        img1= pawns.child3;
                    }
                    else  if(i1==3){
                        img1= pawns.child4;
                    }else {
                        img1=null;
                    }

                    if (obj != img1) {
                        if (obj.path > 0 && obj.path < 57) {

                            if (img1.path > 0 && img1.path < 57) {
                                if (obj != img1) {
                                    if (obj.path > 0 && obj.path < 57) {

                                        if (img1.path > 0 && img1.path < 57) {
                                            // Each set numbers its own track, so equal path
                                            // numbers need not mean the same square; both paths
                                            // are mapped through their owner's alComp list and the
                                            // looked-up entries are compared with equals.
                                            if(obj.parent.alComp.get(obj.path).equals(img1.parent.alComp.get(img1.path))) {
                                                if (!PlayScreen.alOverLaped.contains(obj)) {
                                                    PlayScreen.alOverLaped.add(obj);
                                                }
                                                if (!PlayScreen.alOverLaped.contains(img1)) {
                                                    PlayScreen.alOverLaped.add(img1);
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }
        }








        // A safe obj is dropped so only the pawns sharing its square set the number of
        // positionShift calls: [obj, enemy] on a safe square leads to one call with index 0,
        // otherwise two calls.
        if (PlayScreen.alOverLaped.size() > 0) {
            if(obj.isSafe) {
                PlayScreen.alOverLaped.remove(obj);
            }
            for (int i = 0; i < PlayScreen.alOverLaped.size(); i++) {
                PawnShitfPosition.positionShift(obj, i);

            }
        }
    }

    /**
     * Same-colour only, over paths 1 to 51; obj stays in the list, so one sibling on its square
     * leads to positionShift(obj, 0) and positionShift(obj, 1).
     */
    public static void chakingMultipleOnSamePos(MyImage obj) {

        Pawns parent = obj.parent;
        PlayScreen.alOverLaped.clear();
        for (int i = 0; i < 4; i++) {
            MyImage img1;
            if(i==0){
                img1= parent.child1;
            }else  if(i==1){
                img1= parent.child2;
            } else  if(i==2){
                img1= parent.child3;
            }
            else  if(i==3){
                img1= parent.child4;
            }else {
                img1=null;
            }
            if (obj != img1) {
                if (obj.path > 0 && obj.path < 52) {

                    if (img1.path > 0 && img1.path < 52) {
                        if (obj.path == img1.path) {
                            if (!PlayScreen.alOverLaped.contains(obj)) {
                                PlayScreen.alOverLaped.add(obj);
                            }
                            if (!PlayScreen.alOverLaped.contains(img1)) {
                                PlayScreen.alOverLaped.add(img1);
                            }
                        }
                    }

                }
            }
        }
        // When no sibling matches, the list is empty and no shift happens.
        for (int i = 0; i < PlayScreen.alOverLaped.size(); i++) {
            PawnShitfPosition.positionShift(obj, i);

        }

    }
    /**
     * Like chakingMultipleOnSamePos, but obj is removed before shifting, so the calls count only
     * the siblings: obj plus two siblings on path 5 give indexes 0 and 1.
     */
    public static void chakingOneAndMorePawns1(MyImage obj) {
        PlayScreen.alOverLaped.clear();
        Pawns parent = obj.parent;

        for (int i = 0; i < 4; i++) {
            MyImage img1;
            if(i==0){
                img1= parent.child1;
            }else  if(i==1){
                img1= parent.child2;
            } else  if(i==2){
                img1= parent.child3;
            }
            else  if(i==3){
                img1= parent.child4;
            }else {
                img1=null;
            }

            if (obj != img1) {

                if (obj.path > 0 && obj.path < 52) {

                    if (img1.path > 0 && img1.path < 52) {
                        if (obj.path == img1.path) {
                            if (!PlayScreen.alOverLaped.contains(obj)) {
                                PlayScreen.alOverLaped.add(obj);
                            }
                            if (!PlayScreen.alOverLaped.contains(img1)) {
                                PlayScreen.alOverLaped.add(img1);
                            }

                        }
                    }

                }
            }
        }

        if (PlayScreen.alOverLaped.size() > 0) {
            PlayScreen.alOverLaped.remove(obj);
            for (int i = 0; i < PlayScreen.alOverLaped.size(); i++) {
                PawnShitfPosition.positionShift(obj, i);

            }
        }
    }

    /**
     * Checks one other colour set. A pawn matches when obj.path equals its path plus offest, both
     * within 1 to 51; for example, offest 13 with an enemy at 7 and obj at 20 matches. Passing
     * obj's own set clears the list and does nothing else.
     */
    public static void chakingMultipleOnSamePosEnemy(MyImage obj,Pawns pawns,int offest) {
        Pawns parent = obj.parent;
        PlayScreen.alOverLaped.clear();

        if(parent!=pawns){
            for (int i = 0; i < 4; i++) {
                MyImage img1;
                if(i==0){
                    img1= pawns.child1;
                }else  if(i==1){
                    img1= pawns.child2;
                } else  if(i==2){
                    img1= pawns.child3;
                }
                else  if(i==3){
                    img1= pawns.child4;
                }else {
                    img1=null;
                }

                if (obj != img1) {
                    if (obj.path > 0 && obj.path < 52) {

                        if (img1.path > 0 && img1.path < 52) {
                            if(obj.path==(img1.path+offest)){
                                if (!PlayScreen.alOverLaped.contains(obj)) {
                                    PlayScreen.alOverLaped.add(obj);
                                }
                                if (!PlayScreen.alOverLaped.contains(img1)) {
                                    PlayScreen.alOverLaped.add(img1);
                                }
                            }
                        }

                    }
                }
            }

            for (int i = 0; i < PlayScreen.alOverLaped.size(); i++) {
                PawnShitfPosition.positionShift(obj, i);

            }
        }

    }


    /**
     * Mirror of chakingMultipleOnSamePosEnemy with the offset on obj's side and the wider 1 to 56
     * range: with offest 13, obj at 7 matches an enemy at 20.
     */
    public static void chakingMultipleOnSamePosEnemyFirstTime(MyImage obj,Pawns pawns,int offest) {
        Pawns parent = obj.parent;
        PlayScreen.alOverLaped.clear();

        if(parent!=pawns){
            for (int i = 0; i < 4; i++) {
                MyImage img1;
                if(i==0){
                    img1= pawns.child1;
                }else  if(i==1){
                    img1= pawns.child2;
                } else  if(i==2){
                    img1= pawns.child3;
                }
                else  if(i==3){
                    img1= pawns.child4;
                }else {
                    img1=null;
                }

                if (obj != img1) {
                    if (obj.path > 0 && obj.path < 57) {

                        if (img1.path > 0 && img1.path < 57) {
                            if(obj.path+offest==img1.path){
                                if (!PlayScreen.alOverLaped.contains(obj)) {
                                    PlayScreen.alOverLaped.add(obj);
                                }
                                if (!PlayScreen.alOverLaped.contains(img1)) {
                                    PlayScreen.alOverLaped.add(img1);
                                }
                            }
                        }

                    }
                }
            }

            for (int i = 0; i < PlayScreen.alOverLaped.size(); i++) {
                PawnShitfPosition.positionShift(obj, i);

            }
        }

    }


}
