/*
 * Keeps one MyObjectPoolWrapper for each reusable game object type as a public field, so other
 * code takes instances from one shared holder. The types are entities, collision shapes, UI
 * pieces, movement and behaviour actions, visual effects and affects. Constructing SuperPool only
 * builds the wrappers. allocate then calls allocateDataBase on every pool with a game mode, a
 * world, a level and the pool's element Class, and reset calls resetDatabase on every pool with
 * the same three values. The no-argument forms of both methods read those three values from
 * GameInfo's static fields at the moment of the call, and reset also zeroes a static objectCount
 * that all instances share.
 */
package com.selvevex.Grow;

import com.selvevex.Grow.AI.BubbleMovementAction;
import com.selvevex.Grow.AI.DropFeatherLike;
import com.selvevex.Grow.AI.DropToBottom;
import com.selvevex.Grow.AI.EnsnareEnemyAction;
import com.selvevex.Grow.AI.FadeOutAction;
import com.selvevex.Grow.AI.FadeOutReachBottom;
import com.selvevex.Grow.AI.GhostEnemyAction;
import com.selvevex.Grow.AI.GrowEnemyAction;
import com.selvevex.Grow.AI.LureEnemyAction;
import com.selvevex.Grow.AI.MoveFollowLeaderAction;
import com.selvevex.Grow.AI.MoveInLineAction;
import com.selvevex.Grow.AI.MoveJerkyRandomDirections;
import com.selvevex.Grow.AI.MoveLeftRightAction;
import com.selvevex.Grow.AI.MoveRandomPointAction;
import com.selvevex.Grow.AI.MoveSchoolAction;
import com.selvevex.Grow.AI.MoveSmartAction;
import com.selvevex.Grow.AI.MoveSmartDefensiveAction;
import com.selvevex.Grow.AI.MoveSmartOffensiveAction;
import com.selvevex.Grow.AI.MoveSmoothAction;
import com.selvevex.Grow.AI.ReachTopAndRemoveAction;
import com.selvevex.Grow.AI.SpeedEnemyAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Affects.ApplyForceAffect;
import com.selvevex.Grow.Affects.CoinMagnetAffect;
import com.selvevex.Grow.Affects.EnsnareAffect;
import com.selvevex.Grow.Affects.EnsnarePowerUpAffect;
import com.selvevex.Grow.Affects.GhostPowerUpAffect;
import com.selvevex.Grow.Affects.GrowPowerUpAffect;
import com.selvevex.Grow.Affects.ImmunityAffect;
import com.selvevex.Grow.Affects.LureAffect;
import com.selvevex.Grow.Affects.LurePowerUpAffect;
import com.selvevex.Grow.Affects.MoveTowardObjectAffect;
import com.selvevex.Grow.Affects.NewEnemySpawnAffect;
import com.selvevex.Grow.Affects.SpeedPowerUpAffect;
import com.selvevex.Grow.Effects.EatEffect;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Effects.MoveToPos;
import com.selvevex.Grow.Effects.ResizeGrowFloatEffect;
import com.selvevex.Grow.Entity.CoinEntity;
import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.Entity.ItemBubbleEntity;
import com.selvevex.Grow.Entity.PowerUpItem;
import com.selvevex.Grow.Entity.SlimeEntity;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Physics.CircleCollision;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.Utility.MyObjectPoolWrapper;

/**
 * Each of the 48 pool fields below gets exactly one allocateDataBase call in allocate and one
 * resetDatabase call in reset. A pool added here must be added to both methods, or it receives
 * neither call when a level is set up or cleared.
 */
public class SuperPool 
{
	/**
	 * Being static, this is one counter for the whole program rather than one per SuperPool, and
	 * reset on any instance sets it to zero for all of them. Nothing in this file increments it,
	 * so its meaning is set by the code that does.
	 */
	public static int objectCount= 0;
	/**
	 * Every wrapper is created eagerly, with its own integer constructor argument. The element
	 * type is passed again as a Class in allocate, because Java erases the generic parameter at
	 * runtime and the wrapper cannot learn EnemyEntity from its declaration alone.
	 */
	public MyObjectPoolWrapper<EnemyEntity> enemyPool= new MyObjectPoolWrapper<EnemyEntity>(10);
	public MyObjectPoolWrapper<CircleCollision> circleCollisionPool= new MyObjectPoolWrapper<CircleCollision>(10);
	public MyObjectPoolWrapper<ItemBubbleEntity> itemBubblePool= new MyObjectPoolWrapper<ItemBubbleEntity>(10);
	public MyObjectPoolWrapper<EnvironmentalEntity> environmentalPool= new MyObjectPoolWrapper<EnvironmentalEntity>(10);
	public MyObjectPoolWrapper<EnvironmentObject> environmentObjectPool= new MyObjectPoolWrapper<EnvironmentObject>(10);
	public MyObjectPoolWrapper<PowerUpItem> powerUpItemPool= new MyObjectPoolWrapper<PowerUpItem>(10);
	public MyObjectPoolWrapper<CoinEntity> coinPool= new MyObjectPoolWrapper<CoinEntity>(10);
	public MyObjectPoolWrapper<SlimeEntity> slimePool= new MyObjectPoolWrapper<SlimeEntity>(10);
	
	
	//UI objects
	public MyObjectPoolWrapper<DrawableNumber> drawableNumberPool= new MyObjectPoolWrapper<DrawableNumber>(50);
	/**
	 * Both UI pools are keyed on the same mode, world and level as the gameplay pools, in allocate
	 * and in reset alike.
	 */
	public MyObjectPoolWrapper<UIObject> uiObjectPool= new MyObjectPoolWrapper<UIObject>(20);
	
	//action objects
	public MyObjectPoolWrapper<MoveLeftRightAction> actionMoveLeftRightPool= new MyObjectPoolWrapper<MoveLeftRightAction>(10);
	public MyObjectPoolWrapper<MoveFollowLeaderAction> actionMoveFollowLeaderPool= new MyObjectPoolWrapper<MoveFollowLeaderAction>(20);
	public MyObjectPoolWrapper<MoveSmartDefensiveAction> actionMoveSmartDefensivePool= new MyObjectPoolWrapper<MoveSmartDefensiveAction>(20);
	public MyObjectPoolWrapper<MoveSmartOffensiveAction> actionMoveSmartOffensivePool= new MyObjectPoolWrapper<MoveSmartOffensiveAction>(20);
	public MyObjectPoolWrapper<MoveSchoolAction> actionMoveSchoolPool= new MyObjectPoolWrapper<MoveSchoolAction>(20);
	/**
	 * The field name says AnyDirection while the element type is MoveJerkyRandomDirections, so
	 * search by the type name when looking for uses of this pool.
	 */
	public MyObjectPoolWrapper<MoveJerkyRandomDirections> actionMoveJerkyAnyDirectionPool= new MyObjectPoolWrapper<MoveJerkyRandomDirections>(20);
	public MyObjectPoolWrapper<DropFeatherLike> actionDropFeatherLikePool= new MyObjectPoolWrapper<DropFeatherLike>(10);
	public MyObjectPoolWrapper<FadeOutReachBottom> actionFadeOutReachBottomPool= new MyObjectPoolWrapper<FadeOutReachBottom>(10);
	public MyObjectPoolWrapper<GrowEnemyAction> actionGrowEnemyPool= new MyObjectPoolWrapper<GrowEnemyAction>(10);
	public MyObjectPoolWrapper<LureEnemyAction> actionLureEnemyPool= new MyObjectPoolWrapper<LureEnemyAction>(10);
	public MyObjectPoolWrapper<SpeedEnemyAction> actionSpeedEnemyPool= new MyObjectPoolWrapper<SpeedEnemyAction>(10);
	public MyObjectPoolWrapper<GhostEnemyAction> actionGhostEnemyPool= new MyObjectPoolWrapper<GhostEnemyAction>(10);
	public MyObjectPoolWrapper<EnsnareEnemyAction> actionEnsnareEnemyPool= new MyObjectPoolWrapper<EnsnareEnemyAction>(10);
	public MyObjectPoolWrapper<MoveInLineAction> actionMoveInLinePool= new MyObjectPoolWrapper<MoveInLineAction>(10);
	public MyObjectPoolWrapper<BubbleMovementAction> actionBubbleMovementPool= new MyObjectPoolWrapper<BubbleMovementAction>(10);
	public MyObjectPoolWrapper<MoveSmartAction> actionMoveSmartPool= new MyObjectPoolWrapper<MoveSmartAction>(10);
	public MyObjectPoolWrapper<MoveSmoothAction> actionMoveSmoothPool= new MyObjectPoolWrapper<MoveSmoothAction>(10);
	public MyObjectPoolWrapper<DropToBottom> actionDropToBottomPool= new MyObjectPoolWrapper<DropToBottom>(10);
	public MyObjectPoolWrapper<FadeOutAction> actionFadeOutPool= new MyObjectPoolWrapper<FadeOutAction>(10);
	public MyObjectPoolWrapper<WaitAndFadeOutAction> actionWaitAndFadeOutPool= new MyObjectPoolWrapper<WaitAndFadeOutAction>(10);
	/**
	 * Despite the FadeOut wording in the field name, this pool holds ReachTopAndRemoveAction
	 * objects, and the Class passed for it in allocate matches that type.
	 */
	public MyObjectPoolWrapper<ReachTopAndRemoveAction> actionReachTopAndFadeOutPool= new MyObjectPoolWrapper<ReachTopAndRemoveAction>(20);
	public MyObjectPoolWrapper<MoveRandomPointAction> actionMoveRandomPointPool= new MyObjectPoolWrapper<MoveRandomPointAction>(20);
	
	//effects
	public MyObjectPoolWrapper<FadeEffect> effectFadePool= new MyObjectPoolWrapper<FadeEffect>(50);
	public MyObjectPoolWrapper<MoveToPos> effectMoveToPosPool= new MyObjectPoolWrapper<MoveToPos>(10);
	public MyObjectPoolWrapper<EatEffect> effectEatPool= new MyObjectPoolWrapper<EatEffect>(5);
	/**
	 * The field name speaks of resizing an image, but the pool holds ResizeGrowFloatEffect
	 * instances, and allocate passes that Class for it.
	 */
	public MyObjectPoolWrapper<ResizeGrowFloatEffect> effectResizeImagePool= new MyObjectPoolWrapper<ResizeGrowFloatEffect>(90);

	
	//affects
	public MyObjectPoolWrapper<GrowPowerUpAffect> affectGrowPowerUpPool= new MyObjectPoolWrapper<GrowPowerUpAffect>(20);
	public MyObjectPoolWrapper<NewEnemySpawnAffect> affectNewEnemySpawnPool= new MyObjectPoolWrapper<NewEnemySpawnAffect>(10);
	public MyObjectPoolWrapper<LurePowerUpAffect> affectLurePowerUpPool= new MyObjectPoolWrapper<LurePowerUpAffect>(20);
	public MyObjectPoolWrapper<LureAffect> affectLurePool= new MyObjectPoolWrapper<LureAffect>(50);
	public MyObjectPoolWrapper<SpeedPowerUpAffect> affectSpeedPowerUpPool= new MyObjectPoolWrapper<SpeedPowerUpAffect>(50);
	public MyObjectPoolWrapper<GhostPowerUpAffect> affectGhostPowerUpPool= new MyObjectPoolWrapper<GhostPowerUpAffect>(50);
	public MyObjectPoolWrapper<EnsnarePowerUpAffect> affectEnsnarePowerUpPool= new MyObjectPoolWrapper<EnsnarePowerUpAffect>(50);
	public MyObjectPoolWrapper<ImmunityAffect> affectImmunityPool= new MyObjectPoolWrapper<ImmunityAffect>(50);
	public MyObjectPoolWrapper<EnsnareAffect> affectEnsnarePool= new MyObjectPoolWrapper<EnsnareAffect>(50);
	public MyObjectPoolWrapper<CoinMagnetAffect> affectCoinMagnetPool= new MyObjectPoolWrapper<CoinMagnetAffect>(50);
	public MyObjectPoolWrapper<MoveTowardObjectAffect> affectMoveTowardObjectPool= new MyObjectPoolWrapper<MoveTowardObjectAffect>(50);
	/**
	 * This is the last field, and both allocate and reset contain a line for it; keep that true
	 * for any pool declared after it.
	 */
	public MyObjectPoolWrapper<ApplyForceAffect> affectApplyForcePool= new MyObjectPoolWrapper<ApplyForceAffect>(50);

	
	
	/**
	 * Keys allocation on whatever GameInfo.gameMode, worldNumber and levelNumber hold when this
	 * runs, so GameInfo has to describe the target level before the call.
	 */
	public void allocate()
	{
		allocate(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber);
	}
	/**
	 * Hands the same mode, world and level to every pool, each with its element Class. No return
	 * value is checked. An exception thrown by any allocateDataBase call leaves this method at
	 * once, so pools later in the sequence are not set up.
	 */
	public void allocate(int gameMode, int world, int level)
	{
		// The parameters are forwarded unchanged; this method adds no validation of gameMode,
		// world or level of its own.
		enemyPool.allocateDataBase(gameMode, world, level, EnemyEntity.class);
		circleCollisionPool.allocateDataBase(gameMode, world, level, CircleCollision.class);
		// The order here does not follow the field declarations: action pools are mixed in among
		// entity pools. Check completeness against the field list, not by position.
		actionMoveJerkyAnyDirectionPool.allocateDataBase(gameMode, world, level, MoveJerkyRandomDirections.class);
		actionMoveLeftRightPool.allocateDataBase(gameMode, world, level, MoveLeftRightAction.class);
		itemBubblePool.allocateDataBase(gameMode, world, level, ItemBubbleEntity.class);
		environmentalPool.allocateDataBase(gameMode, world, level, EnvironmentalEntity.class);
		environmentObjectPool.allocateDataBase(gameMode, world, level, EnvironmentObject.class);
		actionDropFeatherLikePool.allocateDataBase(gameMode, world, level, DropFeatherLike.class);
		actionFadeOutReachBottomPool.allocateDataBase(gameMode, world, level, FadeOutReachBottom.class);
		actionMoveInLinePool.allocateDataBase(gameMode, world, level, MoveInLineAction.class);
		actionMoveSmartPool.allocateDataBase(gameMode, world, level, MoveSmartAction.class);
		actionMoveSmoothPool.allocateDataBase(gameMode, world, level, MoveSmoothAction.class);
		actionGrowEnemyPool.allocateDataBase(gameMode, world, level, GrowEnemyAction.class);
		actionLureEnemyPool.allocateDataBase(gameMode, world, level, LureEnemyAction.class);
		actionSpeedEnemyPool.allocateDataBase(gameMode, world, level, SpeedEnemyAction.class);
		actionGhostEnemyPool.allocateDataBase(gameMode, world, level, GhostEnemyAction.class);
		actionEnsnareEnemyPool.allocateDataBase(gameMode, world, level, EnsnareEnemyAction.class);
		// An affect pool sits inside this run of action and entity calls, which is another place
		// where the order differs from the field grouping.
		affectNewEnemySpawnPool.allocateDataBase(gameMode, world, level, NewEnemySpawnAffect.class);
		actionBubbleMovementPool.allocateDataBase(gameMode, world, level, BubbleMovementAction.class);
		powerUpItemPool.allocateDataBase(gameMode, world, level, PowerUpItem.class);
		coinPool.allocateDataBase(gameMode, world, level, CoinEntity.class);
		slimePool.allocateDataBase(gameMode, world, level, SlimeEntity.class);
		actionDropToBottomPool.allocateDataBase(gameMode, world, level, DropToBottom.class);
		
		// The two fade-out action pools come in right after DropToBottom, while their fields are
		// declared among the other actions.
		actionFadeOutPool.allocateDataBase(gameMode, world, level, FadeOutAction.class);
		actionWaitAndFadeOutPool.allocateDataBase(gameMode, world, level, WaitAndFadeOutAction.class);
		
		// The four power-up affects are set up together here, before the lure, immunity and
		// ensnare affects they sit beside among the fields.
		affectLurePowerUpPool.allocateDataBase(gameMode, world, level, LurePowerUpAffect.class);
		affectSpeedPowerUpPool.allocateDataBase(gameMode, world, level, SpeedPowerUpAffect.class);
		affectGhostPowerUpPool.allocateDataBase(gameMode, world, level, GhostPowerUpAffect.class);
		affectEnsnarePowerUpPool.allocateDataBase(gameMode, world, level, EnsnarePowerUpAffect.class);
		
		affectLurePool.allocateDataBase(gameMode, world, level, LureAffect.class);
		affectImmunityPool.allocateDataBase(gameMode, world, level, ImmunityAffect.class);
		affectEnsnarePool.allocateDataBase(gameMode, world, level, EnsnareAffect.class);
		
		
		// All four effect pools are set up in one run, followed by the remaining four affect
		// pools.
		effectFadePool.allocateDataBase(gameMode, world, level, FadeEffect.class);
		effectMoveToPosPool.allocateDataBase(gameMode, world, level, MoveToPos.class);
		effectEatPool.allocateDataBase(gameMode, world, level, EatEffect.class);
		effectResizeImagePool.allocateDataBase(gameMode, world, level, ResizeGrowFloatEffect.class);
		affectGrowPowerUpPool.allocateDataBase(gameMode, world, level, GrowPowerUpAffect.class);
		affectCoinMagnetPool.allocateDataBase(gameMode, world, level, CoinMagnetAffect.class);
		affectMoveTowardObjectPool.allocateDataBase(gameMode, world, level, MoveTowardObjectAffect.class);
		affectApplyForcePool.allocateDataBase(gameMode, world, level, ApplyForceAffect.class);
		
		
		//UI objects
		drawableNumberPool.allocateDataBase(gameMode, world, level, DrawableNumber.class);
		// The UI pools come late in allocate, after effects and affects, while their fields are
		// declared before the action pools.
		uiObjectPool.allocateDataBase(gameMode, world, level, UIObject.class);
		
		// The last six calls cover action pools declared near the top of the action section. Only
		// after these run have all 48 pools had allocateDataBase called.
		actionReachTopAndFadeOutPool.allocateDataBase(gameMode, world, level, ReachTopAndRemoveAction.class);
		actionMoveFollowLeaderPool.allocateDataBase(gameMode, world, level, MoveFollowLeaderAction.class);
		actionMoveSmartDefensivePool.allocateDataBase(gameMode, world, level, MoveSmartDefensiveAction.class);
		actionMoveSmartOffensivePool.allocateDataBase(gameMode, world, level, MoveSmartOffensiveAction.class);
		actionMoveSchoolPool.allocateDataBase(gameMode, world, level, MoveSchoolAction.class);
		actionMoveRandomPointPool.allocateDataBase(gameMode, world, level, MoveRandomPointAction.class);
		
		
	}
	
	/**
	 * Like allocate(), this reads the mode, world and level from GameInfo at call time, so it
	 * resets for whatever level GameInfo currently names.
	 */
	public void reset()
	{
		reset(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber);
	}
	/**
	 * Clears the shared counter, then calls resetDatabase on all 48 pools with the given three
	 * values; unlike allocate, no Class is passed here.
	 */
	public void reset(int gameMode, int world, int level)
	{
		// The counter is zeroed before any pool is touched, so it is already cleared even if a
		// later resetDatabase call throws.
		objectCount= 0;
		// Entity and environment pools lead here, while allocate begins with the enemy and
		// collision pools. The two methods keep different orders, so each list must be checked on
		// its own when pools are added or removed.
		enemyPool.resetDatabase(gameMode, world, level);
		environmentalPool.resetDatabase(gameMode, world, level);
		environmentObjectPool.resetDatabase(gameMode, world, level);
		
		// The collision pool is reset along with the entity pools that follow it in this block.
		circleCollisionPool.resetDatabase(gameMode, world, level);
		itemBubblePool.resetDatabase(gameMode, world, level);
		powerUpItemPool.resetDatabase(gameMode, world, level);
		coinPool.resetDatabase(gameMode, world, level);
		slimePool.resetDatabase(gameMode, world, level);
		
		// The UI pools are reset straight after the entities, followed by the movement actions
		// whose fields are declared after them.
		drawableNumberPool.resetDatabase(gameMode, world, level);
		uiObjectPool.resetDatabase(gameMode, world, level);
		actionMoveLeftRightPool.resetDatabase(gameMode, world, level);
		actionMoveFollowLeaderPool.resetDatabase(gameMode, world, level);
		actionMoveSmartDefensivePool.resetDatabase(gameMode, world, level);
		actionMoveSmartOffensivePool.resetDatabase(gameMode, world, level);
		actionMoveSchoolPool.resetDatabase(gameMode, world, level);
		actionMoveRandomPointPool.resetDatabase(gameMode, world, level);
		
		// The remaining action pools follow, ending with the reach-top pool declared last among
		// the actions.
		actionMoveJerkyAnyDirectionPool.resetDatabase(gameMode, world, level);
		actionDropFeatherLikePool.resetDatabase(gameMode, world, level);
		actionFadeOutReachBottomPool.resetDatabase(gameMode, world, level);
		actionMoveInLinePool.resetDatabase(gameMode, world, level);
		actionBubbleMovementPool.resetDatabase(gameMode, world, level);
		actionMoveSmartPool.resetDatabase(gameMode, world, level);
		actionMoveSmoothPool.resetDatabase(gameMode, world, level);
		actionDropToBottomPool.resetDatabase(gameMode, world, level);
		actionFadeOutPool.resetDatabase(gameMode, world, level);
		actionWaitAndFadeOutPool.resetDatabase(gameMode, world, level);
		actionGrowEnemyPool.resetDatabase(gameMode, world, level);
		actionLureEnemyPool.resetDatabase(gameMode, world, level);
		actionSpeedEnemyPool.resetDatabase(gameMode, world, level);
		actionGhostEnemyPool.resetDatabase(gameMode, world, level);
		actionEnsnareEnemyPool.resetDatabase(gameMode, world, level);
		actionReachTopAndFadeOutPool.resetDatabase(gameMode, world, level);
		
		// Effects and affects are reset last, in the reverse of allocate's pattern, which ends
		// with action pools.
		effectFadePool.resetDatabase(gameMode, world, level);
		effectMoveToPosPool.resetDatabase(gameMode, world, level);
		effectEatPool.resetDatabase(gameMode, world, level);
		effectResizeImagePool.resetDatabase(gameMode, world, level);
		affectGrowPowerUpPool.resetDatabase(gameMode, world, level);
		affectNewEnemySpawnPool.resetDatabase(gameMode, world, level);
		affectLurePowerUpPool.resetDatabase(gameMode, world, level);
		affectSpeedPowerUpPool.resetDatabase(gameMode, world, level);
		affectGhostPowerUpPool.resetDatabase(gameMode, world, level);
		affectEnsnarePowerUpPool.resetDatabase(gameMode, world, level);
		affectCoinMagnetPool.resetDatabase(gameMode, world, level);
		affectImmunityPool.resetDatabase(gameMode, world, level);
		affectLurePool.resetDatabase(gameMode, world, level);
		affectEnsnarePool.resetDatabase(gameMode, world, level);
		affectMoveTowardObjectPool.resetDatabase(gameMode, world, level);
		// This is the last of the 48 resetDatabase calls; a pool missing from this list keeps
		// whatever state it held from the previous level.
		affectApplyForcePool.resetDatabase(gameMode, world, level);

	}
}
